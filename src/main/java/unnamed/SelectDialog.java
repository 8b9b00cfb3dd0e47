package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.LanguageBean;

/**
 * Profile choice list: type 0 lists genders, 1 jobs, 2 countries; a tap hands the chosen entry
 * (its label and server tag) to the listener and closes the dialog.
 */
public class SelectDialog extends Dialog {

    public interface OnItemSelectListener {
        void onNoClick(LanguageBean bean);
    }

    private static final int[] JOB_NAMES = {R.string.user_info_job_student, R.string.user_info_job_teacher,
            R.string.user_info_job_accounting, R.string.user_info_job_engineer, R.string.user_info_job_designer,
            R.string.user_info_job_service, R.string.user_info_job_cook, R.string.user_info_job_architecture,
            R.string.user_info_job_worker, R.string.user_info_job_media, R.string.user_info_job_law,
            R.string.user_info_job_business, R.string.user_info_job_management, R.string.user_info_job_finance,
            R.string.user_info_job_human_resources, R.string.user_info_job_psychology, R.string.user_info_job_other};
    private static final int[] JOB_IDS = {35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51};
    private static final int[] COUNTRY_NAMES = {R.string.user_info_country_china, R.string.user_info_country_taiwan,
            R.string.user_info_country_sg, R.string.user_info_country_japan, R.string.user_info_country_korea,
            R.string.user_info_country_uae, R.string.user_info_country_us, R.string.user_info_country_uk,
            R.string.user_info_country_ita, R.string.user_info_job_other};
    private static final int[] COUNTRY_IDS = {4, 5, 6, 7, 8, 9, 10, 11, 12, 13};

    private final List<LanguageBean> items = new ArrayList<>();
    private OnItemSelectListener listener;

    public SelectDialog(Context context, int type) {
        super(context);
        if (type == 0) {
            items.add(new LanguageBean(context.getString(R.string.man), "man"));
            items.add(new LanguageBean(context.getString(R.string.woman), "woman"));
        } else {
            int[] names = type == 1 ? JOB_NAMES : COUNTRY_NAMES;
            int[] ids = type == 1 ? JOB_IDS : COUNTRY_IDS;
            for (int i = 0; i < names.length; i++) {
                items.add(new LanguageBean(context.getString(names[i]), String.valueOf(ids[i])));
            }
        }
    }

    public void setNoOnclickListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> names = new ArrayList<>();
        for (LanguageBean bean : items) {
            names.add(bean.getName());
        }
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onNoClick(items.get(position));
            }
            dismiss();
        });
        setContentView(list);
    }
}
