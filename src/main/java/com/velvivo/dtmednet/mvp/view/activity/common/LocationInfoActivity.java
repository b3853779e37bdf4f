/*
 * Lets the user type a place name, look it up with the platform Geocoder and check one result in a
 * list. search_bt runs the lookup on a new thread and turns each Address into a PoiInfo holding a
 * name and the first address line. It hands that list to the adapter on the UI thread. Row clicks
 * only move the adapter's checked position, which done reads to build the result.
 */
package com.velvivo.dtmednet.mvp.view.activity.common;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.mvp.view.adapter.common.LocationInfoAdapter;
import com.velvivo.dtmednet.utils.ResUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 所在位置
 * Looks up places for the typed text and returns the checked one with RESULT_OK as the String
 * extra "address_info" (PostCreateActivity and CaseCreateStep2Activity read it for LOCATION_RESULT).
 */
public class LocationInfoActivity extends BaseActivity {

    @BindView(R.id.post_edit_cancel_tv)
    TextView cancelTv;
    @BindView(R.id.done_tv)
    TextView doneTv;
    @BindView(R.id.location_search_et)
    EditText locationSearchEt;
    @BindView(R.id.location_rv)
    RecyclerView locationRv;

    private LocationInfoAdapter locationInfoAdapter;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_location_info;
    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void initView() {
        isRootView = false;
        // Starts empty; rows come only from a search.
        locationInfoAdapter = new LocationInfoAdapter(new ArrayList<>(), this);
        locationRv.setLayoutManager(new LinearLayoutManager(this));
        locationRv.setAdapter(locationInfoAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewListener() {
        locationInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click only marks the row, and nothing is returned until done. All rows are
                // redrawn so the previously checked row is cleared.
                locationInfoAdapter.setPosition(position);
                locationInfoAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void process() {

    }

    @OnClick(R.id.post_edit_cancel_tv)
    public void post_edit_cancel(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Without a checked place the screen closes like cancel.
     */
    @OnClick(R.id.done_tv)
    public void done(View view) {
        int position = locationInfoAdapter.getPosition();
        // -1 means no row is checked; the upper bound guards a position that no longer fits the
        // list.
        if (position < 0 || position >= locationInfoAdapter.getData().size()) {
            setResult(RESULT_CANCELED);
        } else {
            PoiInfo poiInfo = locationInfoAdapter.getData().get(position);
            // Only the place name goes back, not its address line.
            setResult(RESULT_OK, new Intent().putExtra("address_info", poiInfo.name));
        }
        finish();
    }

    /**
     * The lookup blocks, so it runs on its own thread; the list is replaced on the UI thread.
     */
    @OnClick(R.id.search_bt)
    public void search_bt(View view) {
        final String keyword = locationSearchEt.getText().toString().trim();
        // An empty or blank field starts no lookup and leaves the list as it is.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<PoiInfo> poiInfoList = new ArrayList<>();
                try {
                    // At most 20 matches are asked for. If the lookup throws IOException, for
                    // example without a network, the list stays empty.
                    List<Address> addresses = new Geocoder(LocationInfoActivity.this).getFromLocationName(keyword, 20);
                    if (addresses != null) {
                        for (Address address : addresses) {
                            PoiInfo poiInfo = new PoiInfo();
                            // An address without a feature name is listed under the typed text,
                            // and one with no address lines gets an empty address.
                            poiInfo.name = address.getFeatureName() != null ? address.getFeatureName() : keyword;
                            poiInfo.address = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
                            poiInfoList.add(poiInfo);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (poiInfoList.isEmpty()) {
                            showMessage(ResUtil.getString(LocationInfoActivity.this, R.string.content_not_cunzai));
                        }
                        // The check is reset before the rows change, so a checked index never
                        // points into the new list. An empty result shows the not-found message
                        // and clears the list.
                        locationInfoAdapter.setPosition(-1);
                        locationInfoAdapter.replaceData(poiInfoList);
                    }
                });
            }
        }).start();
    }
}
