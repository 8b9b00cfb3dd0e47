/*
 * Shows a two-column grid of color papers from the view model and returns the tapped paper's
 * number to the caller as an activity result. Tabs switch between the LEE and ROSCO lists, and a
 * search mode filters by the typed keyword. The adapter is handed viewModel.dataList once, so
 * every load method on the view model is followed by notifyDataSetChanged to redraw that same
 * list. Search mode hides the tabs and the search button and shows the input; tapping the title
 * text leaves it and reloads the checked tab.
 */
package soldafen.nginx.annularlight.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.viewmodel.ColorPaperSearchViewModel
import unnamed.ColorPaper
import unnamed.ColorPaperSearchAdapter
import unnamed.ColorPaperSearchBinding2
import unnamed.SpacingItemDecoration

class ColorPaperSearchActivity : BaseActivity<ColorPaperSearchBinding2, ColorPaperSearchViewModel>() {
    companion object {
        const val KEY_COLOR_PAPER_NUMBER = "key_color_paper_number"
    }

    private var mAdapter = ColorPaperSearchAdapter()

    private fun closeSearchMode() {
        binding.radioGroup.visibility = View.VISIBLE
        binding.secondImage.visibility = View.VISIBLE
        binding.searchInput.visibility = View.GONE
        binding.titleText.visibility = View.GONE
        // If neither radio is checked, no tab list is loaded and the grid keeps the last search
        // results.
        if (binding.radioGroup.checkedRadioButtonId == binding.firstRadio.id) {
            showLEEColorPaper()
        } else if (binding.radioGroup.checkedRadioButtonId == binding.secondRadio.id) {
            showROSCOColorPaper()
        }
    }

    private fun openSearchMode() {
        // hide the tabs and the search button
        binding.radioGroup.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        binding.secondImage.visibility = View.INVISIBLE
        // show search input
        binding.searchInput.visibility = View.VISIBLE
        binding.titleText.visibility = View.VISIBLE
        // Search starts from the empty-keyword result set rather than from the current tab's list.
        showEmpty()
        // show the soft keyboard
        if (!KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.showSoftInput(binding.searchInput)
        }
    }

    private fun showEmpty() {
        viewModel.loadEmptyKeyword()
        // Skips the refresh until the RecyclerView has been given the adapter at the end of
        // initViewObservable.
        if (binding.resultList.adapter != null) {
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun showLEEColorPaper() {
        viewModel.loadLEEColorPaper()
        if (binding.resultList.adapter != null) {
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun showROSCOColorPaper() {
        viewModel.loadROSCOColorPaper()
        if (binding.resultList.adapter != null) {
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_color_paper_search

    override fun initVariableId() = 22

    override fun initData() {
        super.initData()
        viewModel.loadDefaultColorPaper()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(keyword: Editable?) {
                // Each edit reloads results for the whole current text, not just the changed
                // range.
                viewModel.loadKeywordData("$keyword")
                if (binding.resultList.adapter != null) {
                    mAdapter.notifyDataSetChanged()
                }
            }
        })
        binding.secondImage.setOnClickListener { openSearchMode() }
        binding.titleText.setOnClickListener {
            closeSearchMode()
            KeyboardUtils.hideSoftInput(this)
        }
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == binding.firstRadio.id) {
                showLEEColorPaper()
            } else if (checkedId == binding.secondRadio.id) {
                showROSCOColorPaper()
            }
        }
        // The adapter keeps this one list reference and is never given a new list, so every later
        // load must change this list in place for the grid to update.
        mAdapter.setDataList(viewModel.dataList)
        mAdapter.setOnItemClickListener { position ->
            val colorPaper = viewModel.dataList[position] as ColorPaper
            val intent = Intent()
            intent.putExtra(KEY_COLOR_PAPER_NUMBER, colorPaper.number)
            // Setting the result before finish delivers RESULT_OK and the paper number to the
            // caller's result callback.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        binding.resultList.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(SpacingItemDecoration(0, SizeUtils.dp2px(15f), SizeUtils.dp2px(9f)))
            adapter = mAdapter
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen is paused, so it does not stay shown after the
        // screen leaves the foreground.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this)
        }
    }

}
