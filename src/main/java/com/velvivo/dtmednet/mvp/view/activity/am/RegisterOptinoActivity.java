package com.velvivo.dtmednet.mvp.view.activity.am;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.RegisterConsBean;
import com.velvivo.dtmednet.bean.eventbus.EventBean;
import com.velvivo.dtmednet.mvp.view.adapter.sms.RegitesOptionAdapter;
import com.velvivo.dtmednet.utils.ResUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册选项（学历、在读学历）
 * Lists the options of the "data" constant group and sends the chosen one back by EventBus: tag is
 * the "tageName" extra, valueStr the option's text and idStr its place in the list.
 */
public class RegisterOptinoActivity extends BaseActivity {

    @BindView(R.id.option_rv)
    public RecyclerView optionRv;

    private RegitesOptionAdapter optionAdapter;
    private String tageName;
    /**
     * Option names of the passed group. Stays empty when no "data" extra was passed.
     */
    private List<String> optionList = new ArrayList<>();

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_register_option;
    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void initView() {
        isRootView = false;
        tageName = getIntent().getStringExtra("tageName");
        setTitle(tageName);
        setRight(ResUtil.getString(this, R.string.done));

        RegisterConsBean data = (RegisterConsBean) getIntent().getSerializableExtra("data");
        if (data != null && data.getData() != null) {
            optionList.addAll(data.getData());
        }
        optionAdapter = new RegitesOptionAdapter(optionList, this);
        optionRv.setLayoutManager(new LinearLayoutManager(this));
        optionRv.setAdapter(optionAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewListener() {
        optionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                optionAdapter.setPosition(position);
                optionAdapter.notifyDataSetChanged();
            }
        });
        // Done without a checked row closes the screen and sends nothing.
        setRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = optionAdapter.getPosition();
                if (position >= 0) {
                    // The options carry no ids of their own: the id is the option's place in the
                    // list, counted from 1.
                    EventBean eventBean = new EventBean();
                    eventBean.setTag(tageName);
                    eventBean.setValueStr(optionList.get(position));
                    eventBean.setIdStr(position + 1);
                    EventBus.getDefault().post(eventBean);
                }
                finish();
            }
        });
    }

    @Override
    protected void process() {

    }
}
