/*
 * Starts the full Spring application with a mock servlet layer and posts JSON inputs to the
 * prediction endpoint, the same way a client would. Each test checks the returned JSON field by
 * field for the PredicatesMining, HousePrice, CreditScore and WeatherActivity models, and one test
 * checks the 404 for a name that has no model. Several tests send the same model small variations
 * of one input, so the differences between their expected results carry the meaning.
 */
package org.kie.kogito.app;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

@SpringBootTest
@AutoConfigureMockMvc
class PredictionModelsTest {

    @Autowired
    private MockMvc mockMvc;

    /**
     * Matches the controller's /{modelName} mapping and sends the body as JSON, so Spring binds it
     * to the controller's input map. The returned ResultActions lets each test chain its
     * expectations.
     */
    private ResultActions evaluate(String modelName, String input) throws Exception {
        return mockMvc.perform(post("/" + modelName).contentType(MediaType.APPLICATION_JSON).content(input));
    }

    @Test
    void miningModelScoresTheSegmentCharacteristics() throws Exception {
        // Hamcrest's contains matches the whole list in the given order, so these checks also fix
        // the order of the reason codes, not just which codes appear.
        evaluate("PredicatesMining", "{\"age\": 8, \"occupation\": \"ASTRONAUT\", \"residenceState\": \"AP\", \"validLicense\": true}")
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.score").value(31.0))
                .andExpect(jsonPath("$.reasonCodes", contains("OCC", "RES", "ABZ")));
    }

    @Test
    void regressionAddsCoefficientsTimesValuesToIntercept() throws Exception {
        // This test checks only the price and never asserts the status, so a non-200 answer shows
        // up as a failed JSON path instead.
        evaluate("HousePrice", "{\"size\": 100, \"rooms\": 3}")
                .andExpect(jsonPath("$.price").value(194000.0));
    }

    @Test
    void scorecardRanksReasonCodesByPointsBelowBaseline() throws Exception {
        evaluate("CreditScore", "{\"income\": 1500, \"employment\": \"CONTRACT\"}")
                .andExpect(jsonPath("$.score").value(610.0))
                .andExpect(jsonPath("$.reasonCodes", contains("INC", "EMP")));
    }

    @Test
    void treeDescendsThroughFirstTrueChildren() throws Exception {
        evaluate("WeatherActivity", "{\"temperature\": 30, \"humidity\": 90}")
                .andExpect(jsonPath("$.activity").value("read"));
    }

    @Test
    void treeReturnsLastPredictionAndChecksCompoundPredicates() throws Exception {
        // Same temperature as the test above but lower humidity, and the activity changes from
        // read to swim.
        evaluate("WeatherActivity", "{\"temperature\": 30, \"humidity\": 50}")
                .andExpect(jsonPath("$.activity").value("swim"));
        evaluate("WeatherActivity", "{\"temperature\": -5, \"snow\": true}")
                .andExpect(jsonPath("$.activity").value("ski"));
    }

    @Test
    void ageBandBounds() throws Exception {
        // The decimal ages 5.0 and 12.5 test the band limits. Compared with the age-8 request, the
        // score falls from 31 to 11 at 5.0, and at 12.5 it falls to 1 and ABZ leaves the reason
        // codes.
        evaluate("PredicatesMining", "{\"age\": 5.0, \"occupation\": \"ASTRONAUT\", \"residenceState\": \"AP\", \"validLicense\": true}")
                .andExpect(jsonPath("$.score").value(11.0))
                .andExpect(jsonPath("$.reasonCodes", contains("OCC", "RES", "ABZ")));
        evaluate("PredicatesMining", "{\"age\": 12.5, \"occupation\": \"ASTRONAUT\", \"residenceState\": \"AP\", \"validLicense\": true}")
                .andExpect(jsonPath("$.score").value(1.0))
                .andExpect(jsonPath("$.reasonCodes", contains("OCC", "RES")));
    }

    @Test
    void fieldLeftOutAddsNothing() throws Exception {
        // Leaves out residenceState. Compared with the first test, the score goes from 31 to 41
        // and RES drops out of the reason codes.
        evaluate("PredicatesMining", "{\"age\": 8, \"occupation\": \"ASTRONAUT\", \"validLicense\": true}")
                .andExpect(jsonPath("$.score").value(41.0))
                .andExpect(jsonPath("$.reasonCodes", contains("OCC", "ABZ")));
    }

    @Test
    void unknownModelIsNotFound() throws Exception {
        // No model has this name, so the controller's null check answers 404.
        evaluate("Unknown", "{}").andExpect(status().isNotFound());
    }
}
