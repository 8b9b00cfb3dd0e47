/*
 * Maps colour-paper codes to indexes, and seeds and queries a ColorPaper table with DBFlow.
 * initColorPaperDB upserts COLOR_PAPER_LIST in a background transaction, matching rows by number
 * plus brand. The other methods read that table on the calling thread, so rows can be missing
 * until seeding finishes.
 */
package unnamed

import com.blankj.utilcode.util.LogUtils
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.OperatorGroup
import com.raizlabs.android.dbflow.sql.language.SQLite

@Suppress("unused")
object ColorUtil {
    /**
     * Both codes in a pair map to the same index, 0 to 19. Null, unknown codes and "002"/"R38" all
     * give 0, and "G152" gives 5.
     */
    fun getGELSNumber(brand:String?):Int =when(brand){
        "002","R38"->0
        "007","R44"->1
        "036","R65"->2
        "088","R92"->3
        "110","R93"->4
        "115","G152"->5
        "117","G220"->6
        "128","G325"->7
        "131","G342"->8
        "148","G720"->9
        "241","G910"->10
        "243","G990"->11
        "500","E128"->12
        "701","E153"->13
        "703","E156"->14
        "723","E165"->15
        "724","E723"->16
        "729","E724"->17
        "765","R4590"->18
        "790","R9406"->19
        else->0
    }
    fun initColorPaperDB() {
        // execute() queues the transaction and returns at once; a failure is only logged.
        FlowManager.getDatabase(ColorPaperDatabase::class.java).beginTransactionAsync {
            for (colorPaper in ColorPaper.COLOR_PAPER_LIST) {
                // A row matching both number and brand is copied into and updated, so running this
                // again does not save duplicates.
                val colorPaperSql = SQLite.select()
                        .from(ColorPaper::class.java)
                        .where(ColorPaperAdapter.NUMBER.eq(colorPaper.number))
                        .and(ColorPaperAdapter.BRAND.eq(colorPaper.brand))
                        .querySingle()
                if (colorPaperSql != null) {
                    colorPaperSql.copy(colorPaper)
                    colorPaperSql.update(it)
                    continue
                }
                colorPaper.save(it)
            }
        }.error { _, throwable ->
            LogUtils.e(throwable.message)
        }.execute()
    }

    fun loadColorPaperByNumber(number: String): ColorPaper? {
        // Matches on number only. If several brands share the number, one row comes back; with no
        // match, null comes back.
        return SQLite.select()
                .from(ColorPaper::class.java)
                .where(ColorPaperAdapter.NUMBER.eq(number))
                .querySingle()
    }

    fun searchDataByKeyword(keyword: String): MutableList<ColorPaper> {
        // Matches substrings of number or name, so keyword 12 gives %%12%% and matches any value
        // containing 12. A % or _ inside the keyword acts as a wildcard.
        val keywordSql = "%%$keyword%%"
        val result =  SQLite.select()
                .from(ColorPaper::class.java)
                .where(
                        OperatorGroup.clause()
                                .orAll(
                                        ColorPaperAdapter.NUMBER.like(keywordSql),
                                        ColorPaperAdapter.NAME.like(keywordSql)
                                )
                )
                .queryList()
        return result
    }

    fun getColorInt(colorPaper: ColorPaper): Int {
        // Throws if hexColor is null or is a string Color.parseColor rejects.
        return colorPaper.hexColor!!.string2Int()
    }

    fun searchAllData(): MutableList<ColorPaper> {
        val result = SQLite.select().from(ColorPaper::class.java).queryList()
        return result
    }
}

// gels: the callers name this table GelsNumberTable
typealias GelsNumberTable = ColorUtil

/** A "#RRGGBB" colour as its int. */
fun String.string2Int(): Int = android.graphics.Color.parseColor(this)
