package com.lannono.kiyimemo.mutil.mengine;

import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Unit;

public class CardStats {

    int memoryLevel;
    int difficulty;
    int expectedStrength;

    /**
     * memoryLevel comes from a static setting, not from the unit itself.
     */
    public CardStats(Unit unit) {
        memoryLevel = Unit.loadMemoryLevel();
        difficulty = ReviewDbHelper.unitDifficulty(unit);
        expectedStrength = ReviewDbHelper.unitExpectStrength(unit);
    }

}
