/*
 * Keeps one mutable settings object per lighting effect, each starting from fixed defaults for
 * brightness, speed, direction, running status and either a list of PixelEffectColor entries or,
 * for Fire, two single colours. Callers read and write the fields directly. The only logic is in
 * the colorList setters, which copy the given entries into the list already held rather than
 * replacing it. The companion lists hold the full default sets that can be assigned back to
 * colorList, and every settings object starts in RunningStatus.STOP.
 */
package soldafen.nginx.annularlight.entity

import android.util.Range

/**
 * Each effect's settings object is a var created with the cache, so assigning a fresh one (for
 * example colorReplacement = ColorReplacement()) drops every edit to that effect and returns it to
 * its defaults.
 */
class PixelEffectPageCache {

    /**
     * Color Replacement
     */
    var colorReplacement = ColorReplacement()

    /**
     * colorNumber starts at 4, the same as the number of entries in the starting colorList, while
     * DEFAULT_COLOR_LIST carries eight; nothing in this class keeps colorNumber and the list size
     * in step, so code that changes one must update the other.
     */
    class ColorReplacement {
        var brightness = 50
        var colorNumber = 4
        var speed = 20
        var direction: Int = 1
        var runningStatus: RunningStatus = RunningStatus.STOP
        // Every entry has first argument 1, null second and third arguments, and set fourth and
        // fifth arguments, with the last argument equal to its position (0 to 3); the values
        // repeat the first four of DEFAULT_COLOR_LIST, 45 to 180 in steps of 45.
        var colorList: ArrayList<PixelEffectColor> = arrayListOf(
            PixelEffectColor(1, null, null, 45, 100, 0),
            PixelEffectColor(1, null, null, 90, 100, 1),
            PixelEffectColor(1, null, null, 135, 100, 2),
            PixelEffectColor(1, null, null, 180, 100, 3)
        )
            set(value) {
                // Clearing and refilling keeps the same ArrayList instance, so a reference to
                // colorList taken earlier sees the new entries. Assigning DEFAULT_COLOR_LIST
                // copies its elements instead of aliasing it, so later add or remove calls on
                // colorList leave the default set unchanged, though the PixelEffectColor objects
                // themselves are shared.
                field.clear()
                field.addAll(value)
            }

        companion object {
            /**
             * Eight entries whose fourth argument runs 45, 90 … 360 in steps of 45, with the last
             * argument 0 to 7 in position order.
             */
            val DEFAULT_COLOR_LIST = arrayListOf(
                PixelEffectColor(1, null, null, 45, 100, 0),
                PixelEffectColor(1, null, null, 90, 100, 1),
                PixelEffectColor(1, null, null, 135, 100, 2),
                PixelEffectColor(1, null, null, 180, 100, 3),
                PixelEffectColor(1, null, null, 225, 100, 4),
                PixelEffectColor(1, null, null, 270, 100, 5),
                PixelEffectColor(1, null, null, 315, 100, 6),
                PixelEffectColor(1, null, null, 360, 100, 7)
            )
        }

    }

    /**
     * Color Alternate
     */
    var colorAlternate = ColorAlternate()

    /**
     * Unlike ColorReplacement it holds no colorNumber, and its starting colorList already carries
     * all eight default entries.
     */
    class ColorAlternate {
        var transition = 0
        var brightness = 50
        var speed = 20
        var direction: Int = 1
        var runningStatus: RunningStatus = RunningStatus.STOP
        // Entries come in equal pairs on the fourth argument: positions 0 and 1 carry 0, 2 and 3
        // carry 90, 4 and 5 carry 180, 6 and 7 carry 270.
        var colorList: ArrayList<PixelEffectColor> = arrayListOf(
            PixelEffectColor(1, null, null, 0, 100, 0),
            PixelEffectColor(1, null, null, 0, 100, 1),
            PixelEffectColor(1, null, null, 90, 100, 2),
            PixelEffectColor(1, null, null, 90, 100, 3),
            PixelEffectColor(1, null, null, 180, 100, 4),
            PixelEffectColor(1, null, null, 180, 100, 5),
            PixelEffectColor(1, null, null, 270, 100, 6),
            PixelEffectColor(1, null, null, 270, 100, 7)
        )
            set(value) {
                field.clear()
                field.addAll(value)
            }

        companion object {
            /**
             * Same values as the starting colorList but built as separate objects, so the two
             * lists share no entries.
             */
            val DEFAULT_COLOR_LIST = arrayListOf(
                PixelEffectColor(1, null, null, 0, 100, 0),
                PixelEffectColor(1, null, null, 0, 100, 1),
                PixelEffectColor(1, null, null, 90, 100, 2),
                PixelEffectColor(1, null, null, 90, 100, 3),
                PixelEffectColor(1, null, null, 180, 100, 4),
                PixelEffectColor(1, null, null, 180, 100, 5),
                PixelEffectColor(1, null, null, 270, 100, 6),
                PixelEffectColor(1, null, null, 270, 100, 7)
            )
        }
    }

    /**
     * Single-Color Moving
     */
    var singleColorMoving = SingleColorMoving()

    /**
     * Keeps separate brightness values for the coloured entries and for the background, plus
     * movement and way selectors that start at 0, and its companion offers both a one-way and a
     * two-way default list.
     */
    class SingleColorMoving {
        var movement: Int = 0
        var way: Int = 0
        var colorBrightness = 50
        var backgroundBrightness = 50
        var speed = 20
        var direction: Int = 1
        var runningStatus: RunningStatus = RunningStatus.STOP
        // Starts equal to ONE_WAY_DEFAULT_COLOR_LIST: only position 0 has first argument 1, while
        // positions 1 to 7 have first argument 0, with 55 and 50 as second and third arguments and
        // null fourth and fifth.
        var colorList: ArrayList<PixelEffectColor> = arrayListOf(
            PixelEffectColor(1, null, null, 0, 100, 0),
            PixelEffectColor(0, 55, 50, null, null, 1),
            PixelEffectColor(0, 55, 50, null, null, 2),
            PixelEffectColor(0, 55, 50, null, null, 3),
            PixelEffectColor(0, 55, 50, null, null, 4),
            PixelEffectColor(0, 55, 50, null, null, 5),
            PixelEffectColor(0, 55, 50, null, null, 6),
            PixelEffectColor(0, 55, 50, null, null, 7)
        )
            set(value) {
                field.clear()
                field.addAll(value)
            }

        companion object {
            /**
             * Exactly one entry with first argument 1, at position 0; the other seven use first
             * argument 0.
             */
            val ONE_WAY_DEFAULT_COLOR_LIST = arrayListOf(
                PixelEffectColor(1, null, null, 0, 100, 0),
                PixelEffectColor(0, 55, 50, null, null, 1),
                // 后7个颜色都是55k，亮度50%
                PixelEffectColor(0, 55, 50, null, null, 2),
                PixelEffectColor(0, 55, 50, null, null, 3),
                PixelEffectColor(0, 55, 50, null, null, 4),
                PixelEffectColor(0, 55, 50, null, null, 5),
                PixelEffectColor(0, 55, 50, null, null, 6),
                PixelEffectColor(0, 55, 50, null, null, 7)
            )
            /**
             * Differs from the one-way list only at position 7, which has first argument 1 and
             * 300, so the set has first-argument-1 entries at both ends and six first-argument-0
             * entries between them.
             */
            val TWO_WAY_DEFAULT_COLOR_LIST = arrayListOf(
                PixelEffectColor(1, null, null, 0, 100, 0),
                // 后6个颜色都是55k，亮度50%
                PixelEffectColor(0, 55, 50, null, null, 1),
                PixelEffectColor(0, 55, 50, null, null, 2),
                PixelEffectColor(0, 55, 50, null, null, 3),
                PixelEffectColor(0, 55, 50, null, null, 4),
                PixelEffectColor(0, 55, 50, null, null, 5),
                PixelEffectColor(0, 55, 50, null, null, 6),
                PixelEffectColor(1, null, null, 300, 100, 7)
            )
        }

    }

    /**
     * Two-Color Moving
     */
    var twoColorMoving = TwoColorMoving()

    /**
     * Declares direction first and starts it at 0, whereas the other effects that have a direction
     * field start it at 1.
     */
    class TwoColorMoving {
        var direction: Int = 0
        var movement: Int = 0
        var way: Int = 0
        var colorBrightness = 50
        var backgroundBrightness = 50
        var speed = 20
        var runningStatus: RunningStatus = RunningStatus.STOP
        // Starts equal to ONE_WAY_DEFAULT_COLOR_LIST: positions 0 and 1 have first argument 1
        // (with 0 and 60), followed by six entries with first argument 0.
        var colorList: ArrayList<PixelEffectColor> = arrayListOf(
            PixelEffectColor(1, null, null, 0, 100, 0),
            PixelEffectColor(1, null, null, 60, 100, 1),
            PixelEffectColor(0, 55, 50, null, null, 2),
            PixelEffectColor(0, 55, 50, null, null, 3),
            PixelEffectColor(0, 55, 50, null, null, 4),
            PixelEffectColor(0, 55, 50, null, null, 5),
            PixelEffectColor(0, 55, 50, null, null, 6),
            PixelEffectColor(0, 55, 50, null, null, 7)
        )
            set(value) {
                field.clear()
                field.addAll(value)
            }

        companion object {
            val ONE_WAY_DEFAULT_COLOR_LIST = arrayListOf(
                PixelEffectColor(1, null, null, 0, 100, 0),
                PixelEffectColor(1, null, null, 60, 100, 1),
                PixelEffectColor(0, 55, 50, null, null, 2),
                PixelEffectColor(0, 55, 50, null, null, 3),
                PixelEffectColor(0, 55, 50, null, null, 4),
                PixelEffectColor(0, 55, 50, null, null, 5),
                PixelEffectColor(0, 55, 50, null, null, 6),
                PixelEffectColor(0, 55, 50, null, null, 7)
            )
            /**
             * Positions 6 and 7 switch to first argument 1 with 240 and 300, giving two such
             * entries at each end and four first-argument-0 entries in the middle.
             */
            val TWO_WAY_DEFAULT_COLOR_LIST = arrayListOf(
                PixelEffectColor(1, null, null, 0, 100, 0),
                PixelEffectColor(1, null, null, 60, 100, 1),
                PixelEffectColor(0, 55, 50, null, null, 2),
                PixelEffectColor(0, 55, 50, null, null, 3),
                PixelEffectColor(0, 55, 50, null, null, 4),
                PixelEffectColor(0, 55, 50, null, null, 5),
                PixelEffectColor(1, null, null, 240, 100, 6),
                PixelEffectColor(1, null, null, 300, 100, 7)
            )
        }


    }

    /**
     * Three-Color Moving
     */
    var threeColorMoving = ThreeColorMoving()

    /**
     * Has the same fields as SingleColorMoving; only the number of leading first-argument-1
     * entries in its lists differs.
     */
    class ThreeColorMoving {

        var movement: Int = 0
        var way: Int = 0
        var colorBrightness = 50
        var backgroundBrightness = 50
        var speed = 20
        var direction: Int = 1
        var runningStatus: RunningStatus = RunningStatus.STOP
        // Starts equal to ONE_WAY_DEFAULT_COLOR_LIST: positions 0 to 2 have first argument 1 with
        // 0, 60 and 120, and positions 3 to 7 have first argument 0.
        var colorList: ArrayList<PixelEffectColor> = arrayListOf(
            PixelEffectColor(1, null, null, 0, 100, 0),
            PixelEffectColor(1, null, null, 60, 100, 1),
            PixelEffectColor(1, null, null, 120, 100, 2),
            PixelEffectColor(0, 55, 50, null, null, 3),
            PixelEffectColor(0, 55, 50, null, null, 4),
            PixelEffectColor(0, 55, 50, null, null, 5),
            PixelEffectColor(0, 55, 50, null, null, 6),
            PixelEffectColor(0, 55, 50, null, null, 7)
        )
            set(value) {
                field.clear()
                field.addAll(value)
            }

        companion object {
            val ONE_WAY_DEFAULT_COLOR_LIST = arrayListOf(
                PixelEffectColor(1, null, null, 0, 100, 0),
                PixelEffectColor(1, null, null, 60, 100, 1),
                PixelEffectColor(1, null, null, 120, 100, 2),
                PixelEffectColor(0, 55, 50, null, null, 3),
                PixelEffectColor(0, 55, 50, null, null, 4),
                PixelEffectColor(0, 55, 50, null, null, 5),
                PixelEffectColor(0, 55, 50, null, null, 6),
                PixelEffectColor(0, 55, 50, null, null, 7)
            )
            /**
             * Positions 5 to 7 switch to first argument 1 with 180, 240 and 300; across the three
             * moving effects the two-way list repeats the leading count at the tail, 1+1, 2+2 and
             * here 3+3 out of eight entries.
             */
            val TWO_WAY_DEFAULT_COLOR_LIST = arrayListOf(
                PixelEffectColor(1, null, null, 0, 100, 0),
                PixelEffectColor(1, null, null, 60, 100, 1),
                PixelEffectColor(1, null, null, 120, 100, 2),
                PixelEffectColor(0, 55, 50, null, null, 3),
                PixelEffectColor(0, 55, 50, null, null, 4),
                PixelEffectColor(1, null, null, 180, 100, 5),
                PixelEffectColor(1, null, null, 240, 100, 6),
                PixelEffectColor(1, null, null, 300, 100, 7)
            )
        }
    }

    /**
     * Colorful
     */
    var colorful = Colorful()

    /**
     * Has no colorNumber and starts with all eight entries, each with first argument 1 and fourth
     * argument 0 to 315 in steps of 45.
     */
    class Colorful {
        var brightness = 50
        var speed = 20
        var direction: Int = 1
        var runningStatus: RunningStatus = RunningStatus.STOP
        var colorList: ArrayList<PixelEffectColor> = arrayListOf(
            PixelEffectColor(1, null, null, 0, 100, 0),
            PixelEffectColor(1, null, null, 45, 100, 1),
            PixelEffectColor(1, null, null, 90, 100, 2),
            PixelEffectColor(1, null, null, 135, 100, 3),
            PixelEffectColor(1, null, null, 180, 100, 4),
            PixelEffectColor(1, null, null, 225, 100, 5),
            PixelEffectColor(1, null, null, 270, 100, 6),
            PixelEffectColor(1, null, null, 315, 100, 7)
        )
            set(value) {
                field.clear()
                field.addAll(value)
            }

        companion object {
            /**
             * Same values as the starting colorList, built as separate objects.
             */
            val DEFAULT_COLOR_LIST = arrayListOf(
                PixelEffectColor(1, null, null, 0, 100, 0),
                PixelEffectColor(1, null, null, 45, 100, 1),
                PixelEffectColor(1, null, null, 90, 100, 2),
                PixelEffectColor(1, null, null, 135, 100, 3),
                PixelEffectColor(1, null, null, 180, 100, 4),
                PixelEffectColor(1, null, null, 225, 100, 5),
                PixelEffectColor(1, null, null, 270, 100, 6),
                PixelEffectColor(1, null, null, 315, 100, 7)
            )
        }

    }

    /**
     * Fire
     */
    var fire = Fire()

    /**
     * Unlike the other effects it holds two single colours instead of a colorList, and with no
     * copying setter, assigning fireColor or backgroundColor replaces the reference itself.
     */
    class Fire {
        var orientation: Int = 0
        // An android.util.Range from 50 to 100, both bounds inclusive; building a Range whose
        // lower bound exceeds its upper throws IllegalArgumentException, so a new range must give
        // the lower value first.
        var fireBrightness: Range<Int> = Range(50, 100)
        var backgroundBrightness = 50
        // Starts at 10, half the 20 that every other effect uses.
        var speed = 10
        var runningStatus: RunningStatus = RunningStatus.STOP
        // Holds the companion instance itself rather than a copy, so the field and
        // DEFAULT_FIRE_COLOR refer to the same object until a new one is assigned; backgroundColor
        // works the same way with DEFAULT_BACKGROUND_COLOR.
        var fireColor: PixelEffectColor = DEFAULT_FIRE_COLOR
        var backgroundColor: PixelEffectColor = DEFAULT_BACKGROUND_COLOR


        companion object {
            /**
             * Entry with first argument 1, 30 and 100, at position 0.
             */
            val DEFAULT_FIRE_COLOR =
                PixelEffectColor(1, null, null, 30, 100, 0)
            /**
             * The only entry in this class with first argument 2; its second to fifth arguments
             * are all null and its position is 1.
             */
            val DEFAULT_BACKGROUND_COLOR =
                PixelEffectColor(2, null, null, null, null, 1)
        }
    }

    /**
     * Color Gradient
     */
    var colorGradient = ColorGradient()

    /**
     * Same fields as ColorReplacement plus a sectionType selector that starts at 0.
     */
    class ColorGradient {
        var sectionType = 0

        var brightness = 50
        var colorNumber = 4
        var speed = 20
        var direction: Int = 1
        var runningStatus: RunningStatus = RunningStatus.STOP
        // Starts with four entries (0, 45, 60, 120), matching colorNumber 4 and the first four
        // entries of DEFAULT_COLOR_LIST.
        var colorList: ArrayList<PixelEffectColor> = arrayListOf(
            PixelEffectColor(1, null, null, 0, 100, 0),
            PixelEffectColor(1, null, null, 45, 100, 1),
            PixelEffectColor(1, null, null, 60, 100, 2),
            PixelEffectColor(1, null, null, 120, 100, 3)
        )
            set(value) {
                field.clear()
                field.addAll(value)
            }

        companion object {
            /**
             * Eight entries whose fourth arguments step unevenly, 0, 45, 60, 120, 180, 240, 270,
             * 310, unlike the even 45-step sets of ColorReplacement and Colorful.
             */
            val DEFAULT_COLOR_LIST = arrayListOf(
                PixelEffectColor(1, null, null, 0, 100, 0),
                PixelEffectColor(1, null, null, 45, 100, 1),
                PixelEffectColor(1, null, null, 60, 100, 2),
                PixelEffectColor(1, null, null, 120, 100, 3),
                PixelEffectColor(1, null, null, 180, 100, 4),
                PixelEffectColor(1, null, null, 240, 100, 5),
                PixelEffectColor(1, null, null, 270, 100, 6),
                PixelEffectColor(1, null, null, 310, 100, 7)
            )
        }

    }

    /**
     * Trail
     */
    var trail = Trail()

    /**
     * Same as ColorGradient except that its extra selector is brightnessSatType instead of
     * sectionType, and its starting and default lists carry the same values as ColorGradient's.
     */
    class Trail {
        var brightnessSatType = 0
        var brightness = 50
        var colorNumber = 4
        var speed = 20
        var direction: Int = 1
        var runningStatus: RunningStatus = RunningStatus.STOP
        var colorList: ArrayList<PixelEffectColor> = arrayListOf(
            PixelEffectColor(1, null, null, 0, 100, 0),
            PixelEffectColor(1, null, null, 45, 100, 1),
            PixelEffectColor(1, null, null, 60, 100, 2),
            PixelEffectColor(1, null, null, 120, 100, 3)
        )
            set(value) {
                field.clear()
                field.addAll(value)
            }

        companion object {
            /**
             * Built as separate objects from ColorGradient's constant, so a change to one default
             * list does not reach the other.
             */
            val DEFAULT_COLOR_LIST = arrayListOf(
                PixelEffectColor(1, null, null, 0, 100, 0),
                PixelEffectColor(1, null, null, 45, 100, 1),
                PixelEffectColor(1, null, null, 60, 100, 2),
                PixelEffectColor(1, null, null, 120, 100, 3),
                PixelEffectColor(1, null, null, 180, 100, 4),
                PixelEffectColor(1, null, null, 240, 100, 5),
                PixelEffectColor(1, null, null, 270, 100, 6),
                PixelEffectColor(1, null, null, 310, 100, 7)
            )
        }

    }

    /**
     * Color Shift
     */
    var colorShift = ColorShift()

    /**
     * Holds only brightness, colorNumber, speed, direction, runningStatus and colorList, with the
     * same four-entry start and eight-entry default values as ColorGradient and Trail.
     */
    class ColorShift {
        var brightness = 50
        var colorNumber = 4
        var speed = 20
        var direction: Int = 1
        var runningStatus: RunningStatus = RunningStatus.STOP
        var colorList: ArrayList<PixelEffectColor> = arrayListOf(
            PixelEffectColor(1, null, null, 0, 100, 0),
            PixelEffectColor(1, null, null, 45, 100, 1),
            PixelEffectColor(1, null, null, 60, 100, 2),
            PixelEffectColor(1, null, null, 120, 100, 3)
        )
            set(value) {
                field.clear()
                field.addAll(value)
            }

        companion object {
            /**
             * Like every default list here it is an ArrayList in a val: the reference cannot be
             * reassigned but its contents can, and since the colorList setters copy from it, any
             * change to its contents changes what later assignments copy.
             */
            val DEFAULT_COLOR_LIST = arrayListOf(
                PixelEffectColor(1, null, null, 0, 100, 0),
                PixelEffectColor(1, null, null, 45, 100, 1),
                PixelEffectColor(1, null, null, 60, 100, 2),
                PixelEffectColor(1, null, null, 120, 100, 3),
                PixelEffectColor(1, null, null, 180, 100, 4),
                PixelEffectColor(1, null, null, 240, 100, 5),
                PixelEffectColor(1, null, null, 270, 100, 6),
                PixelEffectColor(1, null, null, 310, 100, 7)
            )
        }

    }

}
