package com.lannono.kiyimemo.mutil.mengine;

import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Unit;

public class CardStats {

    int reviewCount;
    int ease;
    int lapseCount;

    /**
     * reviewCount comes from a static setting, not from the unit itself.
     */
    public CardStats(Unit unit) {
        reviewCount = Unit.loadMemoryLevel();
        ease = ReviewDbHelper.unitDifficulty(unit);
        lapseCount = ReviewDbHelper.unitExpectStrength(unit);
    }

}
