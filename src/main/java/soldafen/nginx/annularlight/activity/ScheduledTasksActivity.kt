/*
 * Shows one device's scheduled task, with a live countdown for countdown-type tasks, and lets the
 * user open the settings screen to edit it. The MAC and the task bean arrive in the starting
 * intent and are stored in the view model. The edited bean comes back through onActivityResult.
 * onResume runs after that and rebuilds the countdown from whatever bean the view model holds. On
 * leaving, the caller receives isHasRead, which records whether the settings screen was opened.
 */
package soldafen.nginx.annularlight.activity

import android.content.Intent
import android.os.Bundle
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.ScheduledTasksBean
import soldafen.nginx.annularlight.viewmodel.ScheduledTasksViewModel
import unnamed.ActivityScheduledTasksBinding

class ScheduledTasksActivity :
    BaseActivity<ActivityScheduledTasksBinding, ScheduledTasksViewModel>() {

    /**
     * Set to true once the settings screen has been opened, and reported to the caller in
     * finishByResult.
     */
    var isHasRead: Boolean = false

    override fun initVariableId(): Int {
        return 22
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_scheduled_tasks
    }

    override fun initData() {
        super.initData()
        val extras = intent.extras
        // Without extras the view model keeps its defaults and setShowInfo is not called.
        if (null != intent.extras) {
            viewModel.mContext = this
            viewModel.currentMac = extras!!.getString("current_mac")!!
            viewModel.scheduledTasksBean.set(extras.getParcelable("BUNDLE_KEY_SCHEDULED_TASKS"))
            viewModel.setShowInfo()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    private fun initView() {
        initOnClickEvents()
    }

    private fun initOnClickEvents() {
        binding.backImage.setOnClickListener {
            finishByResult()
        }
        binding.addImage.setOnClickListener {
            jumpToSettingActivity()
        }
        binding.startLayout.setOnClickListener {
            jumpToSettingActivity()
        }
    }

    private fun jumpToSettingActivity() {
        val bundle = Bundle()
        bundle.putString("current_mac", viewModel.currentMac)
        val bean = viewModel.scheduledTasksBean.get()
        // Requires a bean to be present; a null value throws here.
        bundle.putParcelable("BUNDLE_KEY_SCHEDULED_TASKS", bean!!)
        startActivityForResult(
            Intent(this, ScheduledTasksSettingActivity::class.java).putExtras(bundle),
            REQUEST_CODE
        )
        isHasRead = true
    }

    /**
     * 修改使用计时器
     */
    private fun setCountDownText() {
        if (viewModel.scheduledTasksBean.get() != null) {
            // 倒计时类型任务
            if (viewModel.scheduledTasksBean.get()!!.type == 2) {
                val currentTimeMillis = System.currentTimeMillis()
                if (viewModel.scheduledTasksBean.get()!!.actionTimestamp > currentTimeMillis) {
                    // Remaining time plus one second. For example, a task due at 1,000,060,000 ms
                    // with the clock at 1,000,000,000 ms gives 61,000 ms.
                    val cDownDuration =
                        viewModel.scheduledTasksBean.get()!!.actionTimestamp - currentTimeMillis + 1000
                    binding.countDownText.setCDownDuration(cDownDuration)
                    binding.countDownText.setCDownTextColor(getColor(R.color.COLOR_LIGHTS_BLUE))
                    // When the countdown ends, the task is cleared: isHaveTask becomes false and
                    // the bean is replaced by a blank one that keeps only the previous
                    // hourlySystem value.
                    binding.countDownText.setCountDownFinishListener {
                        viewModel.isHaveTask.set(false)
                        viewModel.scheduledTasksBean.set(
                            ScheduledTasksBean(
                                "",
                                "",
                                "",
                                viewModel.scheduledTasksBean.get()!!.hourlySystem, 0, 1, 0, 0, 0, 0, 1
                            )
                        )
                    }
                } else {
                    // A countdown whose time has already passed is cleared at once, the same way
                    // as when the timer finishes.
                    viewModel.isHaveTask.set(false)
                    viewModel.scheduledTasksBean.set(
                        ScheduledTasksBean(
                            "",
                            "",
                            "",
                            viewModel.scheduledTasksBean.get()!!.hourlySystem, 0, 1, 0, 0, 0, 0, 1
                        )
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                viewModel.scheduledTasksBean.set(
                    data.getParcelableExtra("BUNDLE_KEY_SCHEDULED_TASKS")
                )
                viewModel.setShowInfo()
                // A zero actionTimestamp in the returned bean means no task is scheduled.
                viewModel.isHaveTask.set(viewModel.scheduledTasksBean.get()!!.actionTimestamp != 0L)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including right after onActivityResult, so an edited countdown
        // restarts with the new timestamp.
        setCountDownText()
    }

    private fun finishByResult() {
        val intent = Intent()
        intent.putExtra("isHasRead", isHasRead)
        setResult(RESULT_OK, intent)
        viewModel.finish()
    }

    /**
     * System back takes the same path as the back arrow, so the caller gets isHasRead either way.
     */
    override fun onBackPressed() {
        finishByResult()
    }

    companion object {
        val REQUEST_CODE = 1
    }
}
