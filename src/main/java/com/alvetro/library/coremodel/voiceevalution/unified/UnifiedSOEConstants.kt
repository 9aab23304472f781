/*
 * Holds the evaluation service endpoints and the evaluation mode strings.
 */
package com.alvetro.library.coremodel.voiceevalution.unified

class UnifiedSOEConstants {

    class URL {

        companion object {

            const val RC_URL = "http://rcx.soe-service.example/ai/rank"
            const val PROD_URL = "https://x.soe-service.example/ai/rank"
            const val FAT_URL = "http://fatx.soe-service.example/ai/rank"
            const val DEV_URL = "http://devx.soe-service.example/ai/rank"

            /**
             * Mutable and starts as PROD_URL. Assigning another endpoint here changes the target
             * for all later reads.
             */
            var URL = PROD_URL
       }
    }

    class EvaluationMode {

        companion object {
            const val MODE_WORD = "word"

            const val MODE_SENTENCE = "sentence"

            const val MODE_MULTIPLE_WORD = "multipleWord"
        }
    }

}
