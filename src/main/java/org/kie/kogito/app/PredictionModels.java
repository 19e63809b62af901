/*
 * Registers four PMML model files with the inherited model registry when the class is first
 * loaded, and makes that registry available to Spring as one application-scoped component.
 */
package org.kie.kogito.app;

import org.kie.kogito.pmml.AbstractPredictionModels;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.ApplicationScope;

/**
 * Static holder for Models in a spring-boot environment.<br>These models use a static holder and can simply be
 * retrieved without any further complications.
 */
@Component
@ApplicationScope
public class PredictionModels extends AbstractPredictionModels {
    static {
        // The static block runs once per class loading, before any instance exists, so the files
        // are handed to init before Spring can create or inject this bean; each entry is an
        // absolute file-system path ending in a .pmml file.
        init(new String[]{
                "/home/jenkins/workspace/KIE/kogito/1.20.x/release/kogito-examples-deploy/kogito-examples/kogito-springboot-examples/pmml-springboot-example/src/main/resources/test_miningmodel.pmml",
                "/home/jenkins/workspace/KIE/kogito/1.20.x/release/kogito-examples-deploy/kogito-examples/kogito-springboot-examples/pmml-springboot-example/src/main/resources/test_regression.pmml",
                "/home/jenkins/workspace/KIE/kogito/1.20.x/release/kogito-examples-deploy/kogito-examples/kogito-springboot-examples/pmml-springboot-example/src/main/resources/test_scorecard.pmml",
                "/home/jenkins/workspace/KIE/kogito/1.20.x/release/kogito-examples-deploy/kogito-examples/kogito-springboot-examples/pmml-springboot-example/src/main/resources/test_tree.pmml"});
    }
}
