/*
 * Shows the signed-in user's profile and lets each field be edited, with every change saved
 * through the view model. initView copies the app-wide user into the labels and into view model
 * fields, and it runs both from initData and from onResume. Nickname, gender, country and job
 * edits each write one view model field and then call setInfo. The birthday is saved through
 * modifyUserInfo instead. A no-network event from the view model opens a single-button notice.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.Date;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.LanguageBean;
import soldafen.nginx.annularlight.viewmodel.UserInfoViewModel;

import unnamed.CommonDialog;
import unnamed.DatePickerDialog;
import unnamed.InputDialog;
import unnamed.LanguageUtils;
import unnamed.SelectDialog;
import unnamed.SoftKeyBoardListener;
import unnamed.StatusBarUtils;
import com.blankj.utilcode.util.StringUtils;
import unnamed.UserInfoBinding;

public class UserInfoFragment extends PortraitBaseFragment<UserInfoBinding, UserInfoViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_user_info;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initParam() {
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtils statusBarUtils = StatusBarUtils.INSTANCE;
        statusBarUtils.setStatusBarTranslucent(getActivity());
        statusBarUtils.setStatusBarMarginAndHeight(binding.titleBar, 10.0F, App.getInstance().mApplication);
        // Labels and view model fields are filled from the stored user before the edit listeners
        // below are attached.
        initView();


        InputFilter[] filters = new InputFilter[1];
        //控制输入框输入文字的长度
        filters[0] = (source, start, end, dest, dstart, dend) -> {
            if (LanguageUtils.getTextLength(dest.toString()) + LanguageUtils.getTextLength(source.toString()) > 20) {
                if (LanguageUtils.getTextLength(dest.toString()) >= 20) {
                    ToastUtils.showShort(R.string.input_exceed_limit);
                    return "";
                }
                if (LanguageUtils.getTextLength(dest.toString()) == 0) {
                    return source.toString().substring(0, 10);
                }
                // The amount kept depends on the current length; with a length of 6 (even), 10 -
                // 6/2 = 7 characters of the new text are kept, and with a length of 7 (odd), 10 -
                // (3 + 1) = 6 are kept.
                if (LanguageUtils.getTextLength(dest.toString()) % 2 == 0) {
                    return source.toString().substring(0, 10 - ((LanguageUtils.getTextLength(dest.toString())) / 2));
                }
                return source.toString().substring(0, 10 - ((LanguageUtils.getTextLength(dest.toString())) / 2 + 1));
            } else {
                return null;
            }
        };
        binding.nickNameEdit.setFilters(filters);
        new SoftKeyBoardListener(getActivity()).setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // When the keyboard closes, the nickname field loses focus and the change is
                // saved.
                binding.nickNameEdit.clearFocus();
                // Saves only when the text is non-empty and differs from the stored user's
                // nickname, so closing the keyboard without an edit sends nothing.
                if (!binding.nickNameEdit.getText().toString().isEmpty() && !binding.nickNameEdit.getText().toString().equals(App.getInstance().user.getNickName())) {
                    viewModel.nickName = binding.nickNameEdit.getText().toString();
                    viewModel.setInfo();
                }
            }
        });
        binding.nickNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes isManager 0, the only value for which the dialog gets its title and
                // prefilled text and the entered name is applied.
                toShowDialogConnctStation(0, 0);
            }
        });
        binding.genderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("UserPath---->","llGander");
                SelectDialog selectDialog = new SelectDialog(getContext(),0);
                selectDialog.show();
                // Each picker works the same way: the chosen bean's name fills the label, its tag
                // goes into the matching view model field, and setInfo saves it.
                selectDialog.setNoOnclickListener(new SelectDialog.OnItemSelectListener() {
                    @Override
                    public void onNoClick(LanguageBean bean) {
                        binding.genderText.setText(bean.getName());
                        viewModel.gender = bean.getTag();
                        viewModel.setInfo();
                    }
                });
            }
        });
        binding.countryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
        SelectDialog selectDialog = new SelectDialog(getContext(),2);
                selectDialog.show();
                selectDialog.setNoOnclickListener(new SelectDialog.OnItemSelectListener() {
                    @Override
                    public void onNoClick(LanguageBean bean) {
                        binding.countryText.setText(bean.getName());
                        viewModel.countryId = bean.getTag();
                        viewModel.setInfo();
                    }
                });
            }
        });
        binding.jobLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectDialog selectDialog=new SelectDialog(getContext(),1);
                selectDialog.show();
                selectDialog.setNoOnclickListener(new SelectDialog.OnItemSelectListener() {
                    @Override
                    public void onNoClick(LanguageBean bean) {
                        binding.jobText.setText(bean.getName());
                        viewModel.jobId= bean.getTag();
                        viewModel.setInfo();
                    }
                });
            }
        });
    }

    @Override
    public void initViewObservable() {
        // Each event acts only when it carries true; a false value is ignored.
        viewModel.showDatePickerEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                showDatePicker();
            }
        });
        viewModel.noNetworkEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                showNoNetworkDialog();
            }
        });
    }

    private void showNoNetworkDialog() {
        // Has one OK button with no listener, so it only informs and closes.
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle(R.string.connect_failed);
        commonDialog.setTitleTextColor(getResources().getColor(R.color.black, null));
        commonDialog.setMessageText(R.string.please_check_network_connect);
        commonDialog.setMessageTextColor(getResources().getColor(R.color.text_color, null));
        commonDialog.setMessageTextSize(12.0F);
        commonDialog.setSingleButton(true);
        commonDialog.setOnPositiveButtonListener(R.string.ok, null);
        commonDialog.show(getParentFragmentManager(), "NoNetworkDialog");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebinds and refills from the app's user on every resume, so changes made on other
        // screens show here.
        binding.setUser(App.getInstance().user);
        initView();
        LogUtils.d("UserPath",binding.getUser().getPhotoPath());
    }



    public void toShowDialogConnctStation(int focus, final int isManager) {

        // Captured when the dialog opens, so the comparison in onYesClick is against the name
        // shown at that moment.
        final String oldNickName = binding.nickNameText.getText().toString();
        final InputDialog dialog=new InputDialog(getContext(),focus,0);
        if (isManager == 0) {
            dialog.setTitle(getResources().getString(R.string.dimm_rename));
            dialog.setEditText((binding.nickNameText.getText().toString()));
        }

        dialog.setYesOnclickListener(null, new InputDialog.OnYesClickListener() {
            @Override
            public void onYesClick(String inputText) {

                // The comparison ignores case, so changing only upper/lower case does not save;
                // the dialog closes either way.
                if (isManager == 0&&(!oldNickName.equalsIgnoreCase(inputText))) {
                    binding.nickNameText.setText(inputText);
                    viewModel.nickName = inputText;
                    viewModel.setInfo();
                }
                dialog.dismiss();
            }
        });

        dialog.setNoOnclickListener(null, new InputDialog.OnNoClickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    private void showDatePicker() {
        String bir;
        // With no saved birthday, today's date in yyyy-MM-dd form is used as the picker's start
        // value.
        if (StringUtils.isTrimEmpty(App.getInstance().user.getBirthday())) {
            bir = TimeUtils.date2String(new Date(System.currentTimeMillis()), "yyyy-MM-dd");
        } else {
            bir = App.getInstance().user.getBirthday();
        }
        // Expects three dash-separated numbers, e.g. "1990-05-12" gives year 1990, month 5 and day
        // 12.
        String[] strs = bir.split("-");
        DatePickerDialog picker = new DatePickerDialog(getActivity());
        picker.getWheelLayout().setSelectedTextColor(getResources().getColor(R.color.text_color, null));
        picker.getOkView().setTextColor(getResources().getColor(R.color.text_color, null));
        picker.getCancelView().setTextColor(getResources().getColor(R.color.text_color, null));
        picker.setBackgroundColor(getResources().getColor(R.color.color_f3f3f3, null));
        picker.setDefaultValue(Integer.parseInt(strs[0]), Integer.parseInt(strs[1]), Integer.parseInt(strs[2]));
        picker.setOnDatePickedListener((year, month, day) -> {
            // Parts are joined without zero padding, so 3 May 1990 is saved as "1990-5-3".
            String data = year + "-" + month + "-" + day;
            viewModel.modifyUserInfo("Birthday", data);
        });
        picker.show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initView() {
        // setOnClickListener replaces any earlier listener, so running initView again on each
        // resume does not stack handlers.
        binding.backIcon.setOnClickListener(v -> {
            viewModel.onBackPressed();
        });
        binding.backButton.setOnClickListener(v -> {
            viewModel.onBackPressed();
        });
        binding.setUser(App.getInstance().user);
        String gander = App.getInstance().user.getGender();
        String nick_name = App.getInstance().user.getNickName();
        String country_id=App.getInstance().user.getCountryId();
        String job_id=App.getInstance().user.getJobId();
        // Either of two stored spellings per gender is normalized to "man" or "woman" for the view
        // model; anything else, including null, becomes the localized unknown text.
        if (gander != null && (gander.equals("man") || gander.equals("男"))) {
            viewModel.gender = "man";
            binding.genderText.setText(R.string.man);
        } else if (gander != null && (gander.equals("woman") || gander.equals("女"))) {
            viewModel.gender = "woman";
            binding.genderText.setText(R.string.woman);
        } else {
            viewModel.gender=getString(R.string.unknown);
            binding.genderText.setText(R.string.unknown);
        }
        // Country and job ids are stored as strings and parsed to int for lookup; an empty or null
        // id shows the unknown label and leaves the view model field unchanged.
        if(country_id!=null && !country_id.equals("")){
            viewModel.countryId=country_id;
            binding.countryText.setText(viewModel.getCountryForId(Integer.parseInt(country_id)));
        }else {
            binding.countryText.setText(R.string.unknown);
        }
        if(job_id!=null&&!job_id.equals("")){
            viewModel.jobId=job_id;
            binding.jobText.setText(viewModel.getJobForId(Integer.parseInt(job_id)));
        }else {
            binding.jobText.setText(R.string.unknown);
        }
        // With no nickname, the email is shown and also used as the nickname value.
        if (nick_name != null) {
            viewModel.nickName =nick_name;
            binding.nickNameText.setText(nick_name);
        } else {
            viewModel.nickName = App.getInstance().user.getEmail();
            binding.nickNameText.setText(App.getInstance().user.getEmail());
        }
        // The photo is loaded only when its path is longer than 2 characters; otherwise the
        // placeholder is set directly.
        if (App.getInstance().user != null && App.getInstance().user.getPhotoPath() != null && App.getInstance().user.getPhotoPath().length() > 2) {
            Glide.with(this).load(App.getInstance().user.getPhotoPath()).placeholder(R.drawable.head_placeholder).into(binding.avatarImage);
        }else {
            binding.avatarImage.setImageResource(R.drawable.head_placeholder);
        }
    }
}
