/*
 * Binds a MatchRecommendation and a one-argument callback into a no-argument action; invoke passes
 * both to onRecommendationClick for variant 0 or to openRecommendedJob for any other variant, and
 * returns that result.
 */
package com.elveno.app;

public final class MatchRecommendationAction implements V3.a_2 {
    public final int variant;
    public final MatchRecommendation recommendation;
    public final V3.d_2 callback;

    public MatchRecommendationAction(MatchRecommendation matchRecommendation, V3.d_2 callback, int variant) {
        this.variant = variant;
        this.recommendation = matchRecommendation;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        return switch (this.variant) {
            case 0 -> MainActivityKt$BestThreeWorkersCard$1.onRecommendationClick(this.recommendation, this.callback);
            default -> MainActivityKt$WorkerRoutePlannerCard$1.openRecommendedJob(this.recommendation, this.callback);
        };
    }
}
