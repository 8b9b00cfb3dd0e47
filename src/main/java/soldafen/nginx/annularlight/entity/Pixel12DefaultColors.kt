/*
 * Holds fixed default color presets for the block-light pixel effects, as companion lists and
 * single PixelEffectColor values built once when the class loads. Each entry takes six positional
 * arguments, and the data here follows one pattern: a first argument of 1 fills only the fourth
 * and fifth, 0 fills only the second and third (55 and 50 in every case here), and 2 leaves all
 * four middle arguments null. The last argument counts up from 0 by position inside its list, and
 * single values use 0. The lists are public vals holding mutable ArrayLists, so an add, remove or
 * set by any caller changes the preset seen by every later reader.
 */
package soldafen.nginx.annularlight.entity

/**
 * The class has no instance members; every preset is read as Pixel12DefaultColors.NAME through the
 * companion, so no instance is needed.
 */
class Pixel12DefaultColors {
    /**
     * All vals below are built eagerly in one static initialization, top to bottom; none refers to
     * another, so they can be reordered without breaking that initialization.
     */
    companion object {
        //块光灯- 颜色预置列表
        val DEFAULT_BLOCK_COLOR_LIST = ArrayList<PixelEffectColor>(15).apply {
            // The 15 passed to ArrayList above is only the starting array size, not a limit: this
            // list ends with eight entries, indexed 0 to 7, whose fourth argument rises 0, 45, 60,
            // 120, 180, 240, 270, 310 with the fifth fixed at 100.
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    0,
                    100,
                    0
                ))
            // When inserting or reordering entries, keep the last argument equal to the entry's
            // new position, as every list in this file does.
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    45,
                    100,
                    1
                ))
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    60,
                    100,
                    2
                ))
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    120,
                    100,
                    3
                ))
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    180,
                    100,
                    4
                ))
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    240,
                    100,
                    5
                ))
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    270,
                    100,
                    6
                ))
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    310,
                    100,
                    7
                ))
        }
        //块光 火焰配置
        val DEFAULT_BLOCK_FIRE_COLOR = PixelEffectColor(
            1,
            null,
            null,
            30,
            100,
            0
        )
        //块光 火焰背景
        val DEFAULT_BLOCK_FIRE_BG_COLOR: PixelEffectColor = PixelEffectColor(2, null, null, null, null, 0)
        //块光灯 - 单点移动 单向
        val DEFAULT_BLOCK_SINGLE_MOVING_ONE_WAY_LIST = ArrayList<PixelEffectColor>(4).apply {
            // Only the first entry of this list uses the first-argument-1 form; the three after it
            // all use the 0 form with 55 and 50.
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    0,
                    100,
                    0
                )
            )
            // These 0-form entries carry identical arguments, but each add call builds its own
            // object, so changing one does not change the others.
            add(
                PixelEffectColor(
                    0,
                    55,
                    50,
                    null,
                    null,
                    1
                )
            )
            add(
                PixelEffectColor(
                    0,
                    55,
                    50,
                    null,
                    null,
                    2
                )
            )
            add(
                PixelEffectColor(
                    0,
                    55,
                    50,
                    null,
                    null,
                    3
                )
            )
        }
        //块光灯 - 单点移动 往返模式
        val DEFAULT_BLOCK_SINGLE_MOVING_TWO_WAY_LIST = ArrayList<PixelEffectColor>(4).apply {
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    0,
                    100,
                    0
                )
            )
            add(
                PixelEffectColor(
                    0,
                    55,
                    50,
                    null,
                    null,
                    1
                )
            )
            add(
                PixelEffectColor(
                    0,
                    55,
                    50,
                    null,
                    null,
                    2
                )
            )
            // This last entry is the only difference from the one-way list above: index 3 uses the
            // 1 form with 300 instead of the 0 form with 55 and 50.
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    300,
                    100,
                    3
                )
            )
        }
        //块光灯 - 双点移动 单向
        val DEFAULT_BLOCK_TWO_MOVING_ONE_WAY_LIST = ArrayList<PixelEffectColor>(4).apply {
            // Two 1-form entries come first here, with the fourth argument 60 and then 0, followed
            // by two 0-form entries at indices 2 and 3.
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    60,
                    100,
                    0
                )
            )
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    0,
                    100,
                    1
                )
            )
            add(
                PixelEffectColor(
                    0,
                    55,
                    50,
                    null,
                    null,
                    2
                )
            )
            add(
                PixelEffectColor(
                    0,
                    55,
                    50,
                    null,
                    null,
                    3
                )
            )
        }
        //块光 - 双点移动 往返
        val DEFAULT_BLOCK_TWO_MOVING_TWO_WAY_LIST = ArrayList<PixelEffectColor>(4).apply {
            // The first two entries match the two-point one-way list, while indices 2 and 3 switch
            // to the 1 form with 240 and 300, so this list has no 0-form entry.
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    60,
                    100,
                    0
                )
            )
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    0,
                    100,
                    1
                )
            )
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    240,
                    100,
                    2
                )
            )
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    300,
                    100,
                    3
                )
            )
        }
        //块光 - 三点移动
        val DEFAULT_BLOCK_THREE_MOVING_LIST = ArrayList<PixelEffectColor>(4).apply {
            // Three 1-form entries step the fourth argument down 120, 60, 0, and only index 3 uses
            // the 0 form.
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    120,
                    100,
                    0
                )
            )
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    60,
                    100,
                    1
                )
            )
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    0,
                    100,
                    2
                )
            )
            add(
                PixelEffectColor(
                    0,
                    55,
                    50,
                    null,
                    null,
                    3
                )
            )
        }
        //块光灯 - 逐点 拖尾
        val DEFAULT_BLOCK_COLOR_TAILING_LIST = ArrayList<PixelEffectColor>(15).apply {
            // Built with the same eight argument sets as DEFAULT_BLOCK_COLOR_LIST, but from
            // separate constructor calls, so editing an entry here leaves that list's entries
            // untouched.
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    0,
                    100,
                    0
                ))
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    45,
                    100,
                    1
                ))
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    60,
                    100,
                    2
                ))
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    120,
                    100,
                    3
                ))
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    180,
                    100,
                    4
                ))
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    240,
                    100,
                    5
                ))
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    270,
                    100,
                    6
                ))
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    310,
                    100,
                    7
                ))
        }
        //块光灯 逐点 堆砌
        val DEFAULT_BLOCK_COLOR_STACKING_LIST = ArrayList<PixelEffectColor>(15).apply {
            // Only four entries, with the fourth argument stepping by 60 from 0 to 180; it has no
            // 45 entry, unlike the eight-entry lists.
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    0,
                    100,
                    0
                ))
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    60,
                    100,
                    1
                ))
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    120,
                    100,
                    2
                ))
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    180,
                    100,
                    3
                ))
        }
        //块光逐点 -堆砌 背景
        val DEFAULT_BLOCK_COLOR_STACKING_BG: PixelEffectColor = PixelEffectColor(0, 55, 50, null, null, 0)
        //块光逐点- 等间隔
        val DEFAULT_BLOCK_PIXEL_SPACING_LIST_AP600C = ArrayList<PixelEffectColor>(4).apply {
            // Both spacing lists use 50 as the fifth argument instead of the 100 used by the lists
            // above; here the fourth argument runs 45, 60, 90, 180.
            add(PixelEffectColor(
                    1,
                    null,
                    null,
                    45,
                    50,
                    0
                ))
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    60,
                    50,
                    1
                ))
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    90,
                    50,
                    2
                ))
            add(PixelEffectColor(
                    1,
                    null,
                    null,
                    180,
                    50,
                    3
                ))
        }
        /**
         * Although created with capacity 4, this list holds only two entries, so code that expects
         * the four entries of the list above must check size before indexing 2 or 3.
         */
        val DEFAULT_BLOCK_PIXEL_SPACING_LIST_AP300C = ArrayList<PixelEffectColor>(4).apply {
            add(PixelEffectColor(
                1,
                null,
                null,
                225,
                50,
                0
            ))
            // The fourth argument here is 45 after 225 at index 0, so this list is not in rising
            // order like the others.
            add(
                PixelEffectColor(
                    1,
                    null,
                    null,
                    45,
                    50,
                    1
                ))
        }

        //块光逐点 等间隔 背景
        val DEFAULT_BLOCK_PIXEL_SPACING_BG:PixelEffectColor = PixelEffectColor(2, null, null, null, null, 0)
    }
}
