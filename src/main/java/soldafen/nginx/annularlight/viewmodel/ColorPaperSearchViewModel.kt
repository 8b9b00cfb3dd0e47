/*
 * Keeps a list of ColorPaper rows and replaces its whole contents on each load: by brand through
 * DBFlow queries, all rows at once, or by keyword through GelsNumberTable. Every loader clears the
 * list before adding, so only the latest load's results remain.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import com.raizlabs.android.dbflow.sql.language.SQLite

import me.goldze.mvvmhabit.base.BaseViewModel

import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.ColorPaper
import unnamed.ColorPaperAdapter
import unnamed.DataModel
import unnamed.GelsNumberTable

class ColorPaperSearchViewModel(application: Application) : BaseViewModel<DataModel>(application) {

    /**
     * The same list instance lives as long as the object; loads change it in place, so holders of
     * the reference see the new contents.
     */
    val dataList: MutableList<ColorPaper> = ArrayList()

    var clickBack: BindingCommand<*> = BindingCommand<Any?>(BindingAction { finish() })

    /**
     * An empty keyword clears the list instead of querying.
     */
    fun loadEmptyKeyword() {
        dataList.clear()
    }


    /**
     * The default list is the LEE brand.
     */
    fun loadDefaultColorPaper() {
        loadLEEColorPaper()
    }

    fun loadROSCOColorPaper() {
        val results = SQLite.select()
                .from(ColorPaper::class.java)
                .where(ColorPaperAdapter.BRAND.eq("ROSCO"))
                .queryList()
        dataList.clear()
        dataList.addAll(results)
    }

    fun loadLEEColorPaper() {

        val results = SQLite.select()
                .from(ColorPaper::class.java)
                .where(ColorPaperAdapter.BRAND.eq("LEE"))
                .queryList()
        dataList.clear()
        dataList.addAll(results)
    }

    fun loadAllColorPaper() {
        val results = SQLite.select()
                .from(ColorPaper::class.java)
                .queryList()
        dataList.clear()
        dataList.addAll(results)
    }

    fun loadKeywordData(keyword: String) {
        val results = GelsNumberTable.searchDataByKeyword(keyword)

        dataList.clear()
        dataList.addAll(results)
    }
}
