/*
 * Serves the models over HTTP. A POST to /{modelName} with a JSON object of input values looks
 * that name up in the injected PredictionModels. The reply is the model's result map, or 404 when
 * no model has the name.
 */
package org.kie.kogito.app;

import java.util.Map;

import org.kie.kogito.pmml.AbstractPredictionModels.PredictionModel;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Evaluates the named model on the posted input values.
 */
@RestController
public class PredictionController {

    private final PredictionModels predictionModels;

    public PredictionController(PredictionModels predictionModels) {
        this.predictionModels = predictionModels;
    }

    @PostMapping("/{modelName}")
    public ResponseEntity<Map<String, Object>> evaluate(@PathVariable String modelName, @RequestBody Map<String, Object> input) {
        PredictionModel model = predictionModels.getPredictionModel(modelName);
        // A null model means the name is unknown, so nothing is evaluated and the 404 carries no
        // body.
        return model == null ? ResponseEntity.notFound().build() : ResponseEntity.ok(model.evaluate(input));
    }
}
