/*
 * Shows the signed-in user's friend list, sorted by the first letter of each nickname's pinyin,
 * with a letter side bar for jumping and a text box for filtering. initView shows a loading or
 * error placeholder, creates the presenter and requests the contacts. getContactsListSuccess then
 * builds the rows, layout manager, adapter and decorations, and makes a row tap open a chat. Until
 * that callback runs, mAdapter and manager are null, so the side-bar and filter listeners return
 * early. filterData always starts again from the full friendList and refills mDateList in place,
 * because the adapter and the title decoration were both constructed with that list object.
 */
package com.hyphenate.easeim.chat.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.mvp.contract.message.ContactsContract;
import com.velvivo.dtmednet.mvp.presenter.message.ContactsPresenter;
import com.velvivo.dtmednet.mvp.view.activity.account.RecommendFriendActivity;
import com.velvivo.dtmednet.mvp.view.activity.message.ChatActivity;
import com.velvivo.dtmednet.mvp.view.activity.message.GroupChatActivity;
import com.velvivo.dtmednet.mvp.view.custom.contactsindexlist.ClearEditText;
import com.velvivo.dtmednet.mvp.view.custom.contactsindexlist.ContactsAdapter;
import com.velvivo.dtmednet.mvp.view.custom.contactsindexlist.PinyinComparator;
import com.velvivo.dtmednet.mvp.view.custom.contactsindexlist.PinyinUtils;
import com.velvivo.dtmednet.mvp.view.custom.contactsindexlist.SortModel;
import com.velvivo.dtmednet.mvp.view.custom.contactsindexlist.TitleItemDecoration;
import com.velvivo.dtmednet.mvp.view.custom.contactsindexlist.WaveSideBar;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.PageLoadLayout;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyContactsActivity extends BaseActivity implements ContactsContract.View {

    @BindView(R.id.contacts_rv) // 联系人列表
    public RecyclerView contactsRv;
    // 右侧字母提示控件
    @BindView(R.id.sideBar)
    public WaveSideBar mSideBar;

    //显示联系人的数目
    @BindView(R.id.contacts_amount_tv)
    public TextView contactsAmountTv;

    @BindView(R.id.pl_rootView)
    PageLoadLayout pl_rootView;

    /**
     * Rows currently displayed, sorted by letter; null until the first successful contacts reply.
     */
    private List<SortModel> mDateList;
    // 根据拼音来排列ListView里面的数据类
    private PinyinComparator mComparator;

    private ContactsAdapter mAdapter;

    private LinearLayoutManager manager;

    /**
     * Unfiltered friends from the last successful reply; every filter pass rebuilds its rows from
     * this list.
     */
    private List<UserInfoBean> friendList; // 封装数据的model

    // 查找的EditText控件
    @BindView(R.id.filter_edit)
    public ClearEditText mClearEditText;

    private ContactsContract.Presenter mPresenter;

    private TitleItemDecoration mDecoration;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_my_contacts;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void initView() {

        isRootView = false;
        setTitle(ResUtil.getString(MyContactsActivity.this, R.string.my_frend));
        setRight("");

        setRight(ResUtil.getString(mContext, R.string.maybe_recommend_friend));
        setRightOnClick(new View.OnClickListener() {//右上角按钮，进入推荐好友界面

            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyContactsActivity.this.mContext, RecommendFriendActivity.class));
            }
        });

        // The network check only picks which placeholder is shown; the request below is sent
        // either way.
        boolean isHasNet = PhoneStateUtil.isNetworkAvailable(mContext);
        if (!isHasNet) {
            //失败页
            pl_rootView.loadError();
        } else {
            //加载中页面
            pl_rootView.loadWait(null, "");
        }

        mComparator = new PinyinComparator();

        mPresenter = new ContactsPresenter(this, this);
        // The reply comes back through getContactsListSuccess or requestError; requestError does
        // nothing, so after a failure the placeholder shown above stays in place.
        mPresenter.reqContactsList();


        // 设置右侧触摸监听
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {

            @Override
            public void onLetterChange(String letter) {
                // A letter touched before the data arrive is ignored, since the adapter and
                // manager are only created in the success callback.
                if (mAdapter == null) {
                    return;
                }
                // 该字母首次出现的位置
                int position = mAdapter.getPositionForSection(letter.charAt(0));
                // -1 means no row starts with that letter, e.g. touching "Q" when no nickname maps
                // to Q leaves the scroll position unchanged.
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        // 根据输入框输入值的改变来过滤搜索
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {//当文本框发生变化的时候回调
                // 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void initViewListener() {
        if (titleBackIv != null)
            titleBackIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
    }

    @Override
    protected void process() {

    }


    /**
     * 为ListView填充数据
     */
    private List<SortModel> filledData(List<UserInfoBean> date) {
        // Produces one SortModel per friend in input order. The index letter is the upper-cased
        // first character of the nickname's pinyin, or "#" when that character is not A to Z. For
        // example, pinyin "zhang" gives "Z", and a nickname starting with a digit gives "#".
        List<SortModel> mSortList = new ArrayList<>();
        for (int i = 0; i < date.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(date.get(i).getNickname());
            // 汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(date.get(i).getNickname());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母

            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }
            sortModel.setUserInfoBean(date.get(i));
            mSortList.add(sortModel);
        }
        return mSortList;

    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */

    private void filterData(String filterStr) {
        // Before the contacts arrive there is no adapter and nothing to filter.
        if (mAdapter == null) {
            return;
        }
        List<SortModel> filterDateList = new ArrayList<>();

        // Empty text (for example after clearing the box) restores every friend.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = filledData(friendList);
        } else {
            filterDateList.clear();
            // 每次都从完整的好友列表中过滤
            for (SortModel sortModel : filledData(friendList)) {
                String name = sortModel.getName();
                // A friend matches when the typed text occurs anywhere in the nickname, or when
                // getFirstSpell of the nickname starts with it as is, lower-cased or upper-cased.
                // Only the first-spell string changes case, not the input. So "ZS" matches a first
                // spell of "zs…" through the upper-case branch, but mixed-case "Zs" matches only
                // if the first spell itself begins "Zs".
                if (name.indexOf(filterStr.toString()) != -1 || PinyinUtils.getFirstSpell(name).startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, mComparator);

        mDateList.clear();
        // Hides the placeholder even when no friend matches, so a failed search shows an empty
        // list rather than the error page.
        pl_rootView.loadOver();
        mDateList.addAll(filterDateList);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.group_chats_ll)
    public void groupChats(View view) {
        startActivity(new Intent(this, GroupChatActivity.class));
    }

    @Override
    public void getContactsListSuccess(List<UserInfoBean> friendList) {

        // Reads the current user's own record from the local database by logged-in id; its
        // nickname and avatar are passed to every chat opened from this list.
        UserInfoBeanDao userInfoBeanDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();
        UserInfoBean userInfoBean = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();

        // Kept for filterData, which filters from this full list rather than from the displayed
        // rows.
        this.friendList = friendList;

        //解析封装的数据
        mDateList = filledData(friendList);
        Collections.sort(mDateList, mComparator);

        //设置顶部
        contactsAmountTv.setText(ResUtil.getString(this, R.string.total_friends) + ": " + friendList.size());

        // 显示数据
        manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        contactsRv.setLayoutManager(manager);
        mAdapter = new ContactsAdapter(this, mDateList, false);
        // With zero friends the error placeholder is shown, although the empty adapter is still
        // attached below.
        if (mDateList.size() == 0) {
            pl_rootView.loadError();
        } else {
            pl_rootView.loadOver();
        }
        contactsRv.setAdapter(mAdapter);


        // 设置字母分组标题
        mDecoration = new TitleItemDecoration(this, mDateList);
        contactsRv.addItemDecoration(mDecoration);
        // 设置分割线
        contactsRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter.setOnItemClickListener(new ContactsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is resolved through the adapter's current, possibly filtered, rows,
                // so a tap opens the friend actually shown there.
                UserInfoBean userInfoBeanDes = mAdapter.getItem(position).getUserInfoBean();

                Intent intent = new Intent(MyContactsActivity.this, ChatActivity.class);
                intent.putExtra("userName", userInfoBeanDes.getNickname());//目标账号的用户名
                intent.putExtra("userAvatar", userInfoBeanDes.getHeadImgUrl());//目标账号的头像
                intent.putExtra("myNickName", userInfoBean.getNickname());//我的昵称
                intent.putExtra("myAvatar", userInfoBean.getHeadImgUrl());//我的头像
                // The id is passed as a String built by concatenation.
                intent.putExtra("userId", "" + userInfoBeanDes.getId());//目标账号的 id
                startActivity(intent);
            }
        });
    }

    @Override
    public void requestError(String msg) {

    }
}
