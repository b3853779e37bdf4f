/*
 * Shows the user's contacts as a pinyin-sorted checklist indexed by letter, and uses the checked
 * rows either to start a new group or to add members to an existing one. initView picks the mode
 * from the "groupId" intent extra. In add mode it gathers the group's members, owner and admins
 * into existMembers, then asks the presenter for contacts. getContactsListSuccess turns the
 * contacts into sorted SortModel rows and pre-checks existing members. Only then does it create
 * the layout manager and adapter that the side bar, filter box and Done button need. Done either
 * hands the ids to NewGroupActivity or asks the presenter to add only the ids that are not yet
 * members.
 */
package com.velvivo.dtmednet.mvp.view.activity.message;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeim.chat.activity.NewGroupActivity;
import com.velvivo.dtmednet.DTApplication;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqAddContactToGroupBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.mvp.contract.message.CreateGroupContract;
import com.velvivo.dtmednet.mvp.presenter.message.CreateGroupPresenter;
import com.velvivo.dtmednet.mvp.view.custom.contactsindexlist.ClearEditText;
import com.velvivo.dtmednet.mvp.view.custom.contactsindexlist.ContactsCheckAdapter;
import com.velvivo.dtmednet.mvp.view.custom.contactsindexlist.PinyinComparator;
import com.velvivo.dtmednet.mvp.view.custom.contactsindexlist.PinyinUtils;
import com.velvivo.dtmednet.mvp.view.custom.contactsindexlist.SortModel;
import com.velvivo.dtmednet.mvp.view.custom.contactsindexlist.TitleItemDecoration;
import com.velvivo.dtmednet.mvp.view.custom.contactsindexlist.WaveSideBar;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 * 描述：创建聊天群组
 */
public class CreateGroupActivity extends BaseActivity implements CreateGroupContract.View {
    /**
     * Created in initView. It loads the contact list and sends the add-to-group request, and it
     * answers through the View callbacks below.
     */
    private CreateGroupContract.Presenter mPresenter;
    //本地显示的联系人列表
    private List<UserInfoBean> friendList;

    /**
     * Rows the adapter and title decoration are built with. filterData clears and refills this
     * same list object instead of assigning a new list, so both keep seeing the current rows.
     */
    private List<SortModel> mDateList;

    /**
     * All rows in sorted order, kept so filtering always starts from the full list and check
     * states are kept.
     */
    private List<SortModel> mAllList;

    @BindView(R.id.filter_edit)
    public ClearEditText mClearEditText;

    // 根据拼音排序的比较器
    private PinyinComparator mComparator;
    /**
     * Scrolls the list when a side-bar letter is touched; it stays null until the contact list
     * arrives.
     */
    private LinearLayoutManager manager;
    private TitleItemDecoration mDecoration;
    private ContactsCheckAdapter mAdapter;
    /**
     * Null means a new group is being created; otherwise it is the id of the group that members
     * are added to.
     */
    private String groupId = null;
    /**
     * True only when the intent had no groupId. It is passed to the adapter and decides which
     * branch the Done button takes.
     */
    protected boolean isCreatingNewGroup;
    /**
     * In add mode this holds the id strings of current members plus the owner and admins. In
     * create mode it ends up as an empty list.
     */
    private List<String> existMembers;

    @BindView(R.id.contacts_rv)
    public RecyclerView contactsRv;

    @BindView(R.id.sideBar)
    public WaveSideBar mSideBar;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        isRootView = false;
        setRight(ResUtil.getString(this, R.string.done));
        DTApplication.getInstance().getLifecycleCallbacks().onActivityCreated(this, null);
        // 实例化拼音比较器
        mComparator = new PinyinComparator();

        mPresenter = new CreateGroupPresenter(this, this);
        // Starts the contact request; the reply is handled in getContactsListSuccess, which builds
        // the list.
        mPresenter.reqContactsList();
        groupId = getIntent().getStringExtra("groupId");
        // With no groupId the screen creates a group; with one it loads that group from the chat
        // SDK's group manager.
        if (groupId == null) {
            isCreatingNewGroup = true;
            setTitle(ResUtil.getString(this, R.string.create_group));
        } else {
            setTitle(ResUtil.getString(this, R.string.add_contacts_to_group));
            //获取群成员
            EMGroup group = EMClient.getInstance().groupManager().getGroup(groupId);
            existMembers = group.getMembers();
            // The owner and admins are appended so they also count as existing members. For
            // example, members [a, b], owner o and admins [c] give [a, b, o, c].
            existMembers.add(group.getOwner());
            existMembers.addAll(group.getAdminList());
        }
        // Create mode never assigns existMembers, so it becomes an empty list and later size and
        // contains calls need no null check.
        if (existMembers == null) {
            existMembers = new ArrayList<>();
        }

        // 设置右侧触摸监听
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {

            @Override
            public void onLetterChange(String letter) {
                // Touches are ignored until the adapter exists, that is, before the contact list
                // has loaded.
                if (mAdapter == null) {
                    return;
                }
                // 该字母首次出现的位置
                int position = mAdapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    // Offset 0 puts that row at the top of the visible list.
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        // 根据输入框输入值的改变来过滤搜索
        mClearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // 这里的s是输入框里面的值
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initViewListener() {
        if (titleBackIv != null) {
            titleBackIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        // Done button: it first checks there is a selection, then either opens the new-group
        // screen or sends an add-members request.
        setRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter == null) {
                    return;
                }
                UserInfoBean userInfoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
                List<SortModel> checkedData = mAdapter.getCheckedData();
                // With nothing checked, the user is prompted to pick members and the screen stays
                // open.
                if (checkedData == null || checkedData.size() == 0) {//没选择好友，提示用户选择好友
                    showMessage(ResUtil.getString(CreateGroupActivity.this, R.string.pls_add_group_members));
                    return;
                }
                List<String> userNames = new ArrayList<>();
                // Create mode: every checked contact's id, made a String by concatenating with "",
                // goes to NewGroupActivity.
                if (isCreatingNewGroup) {//创建群
                    for (int i = 0; i < checkedData.size(); i++) {
                        userNames.add(checkedData.get(i).getUserInfoBean().getId() + "");
                    }
                    NewGroupActivity.actionStart(mContext, userNames);
                } else {//添加群成员
                    // Add mode drops ids already in the group; the comparison is on strings. For
                    // example, checked ids 1, 2 and 3 with "2" in existMembers give ["1", "3"].
                    if (existMembers != null && existMembers.size() > 0) {
                        for (int i = 0; i < checkedData.size(); i++) {
                            String userId = checkedData.get(i).getUserInfoBean().getId() + "";
                            if (!existMembers.contains(userId)) {
                                userNames.add(userId);
                            }
                        }
                    } else {
                        // Reached only when existMembers is empty, so every checked id is sent.
                        for (int i = 0; i < checkedData.size(); i++) {
                            userNames.add(checkedData.get(i).getUserInfoBean().getId() + "");
                        }
                    }
                    // If every checked contact is already a member, the screen closes without a
                    // request.
                    if (userNames.size() == 0) {//没有添加成员
                        finish();
                        return;
                    }

                    // The request carries the group id and only the new user ids; success arrives
                    // in getAddContactsToGroupSuccess.
                    ReqAddContactToGroupBean reqAddContactToGroupBean = new ReqAddContactToGroupBean();
                    reqAddContactToGroupBean.setChatgroupid(groupId);
                    reqAddContactToGroupBean.setUsernames(userNames);
                    mPresenter.reqAddContactsToGroup(reqAddContactToGroupBean);
                }

            }
        });

    }

    @Override
    protected void initTheme(int themeId) {

    }

    @Override
    protected void process() {

    }

    /**
     * 为RecyclerView 填充数据
     */
    private List<SortModel> filledData(List<UserInfoBean> resultList) {
        // Builds one row per contact, in input order; sorting is left to the caller.
        List<SortModel> mSortList = new ArrayList<>();

        for (int i = 0; i < resultList.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(resultList.get(i).getNickname());
            // 汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(resultList.get(i)
                    .getNickname());
            // The section letter is the uppercased first character of the nickname's pinyin. A–Z
            // is kept as the letter, and anything else becomes "#". For example, pinyin "zhang"
            // gives "Z".
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }
            sortModel.setUserInfoBean(resultList.get(i));

            mSortList.add(sortModel);
        }
        return mSortList;

    }

    /**
     * 根据输入框中的值来过滤数据并更新RecyclerView
     *
     * @param filterStr 输入框中的值
     */
    private void filterData(String filterStr) {
        // Typing before the contact list has loaded has no effect.
        if (mAdapter == null) {
            return;
        }
        List<SortModel> filterDateList = new ArrayList<SortModel>();

        if (TextUtils.isEmpty(filterStr)) {
            // Restores from mAllList, not mDateList, because mDateList may by now hold only a
            // filtered subset.
            filterDateList.addAll(mAllList);
        } else {
            filterDateList.clear();
            // Matches come from the full mAllList, so each edit filters all contacts.
            for (SortModel sortModel : mAllList) {
                String name = sortModel.getName();
                // A row matches if its name contains the text, or if its initials from
                // getFirstSpell start with the text as given, lowercased or uppercased. The typed
                // text itself is not case-folded. For example, if getFirstSpell returns "ZS", then
                // "zs" and "Z" match but "Zs" does not.
                if (name.indexOf(filterStr.toString()) != -1
                        || PinyinUtils.getFirstSpell(name).startsWith(
                        filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).toLowerCase()
                        .startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).toUpperCase()
                        .startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, mComparator);
        // Refilling in place keeps the list object held by the adapter and decoration, and
        // notifyDataSetChanged then redraws all rows.
        mDateList.clear();
        mDateList.addAll(filterDateList);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void getContactsListSuccess(List<UserInfoBean> userInfoBeans) {
        friendList = userInfoBeans;
        // Converts the contacts to rows with section letters; the next step sorts them by pinyin.
        mDateList = filledData(friendList);
        // 根据a-z进行排序源数据
        Collections.sort(mDateList, mComparator);
        // Add mode only: a row is pre-checked when its id string equals any entry of existMembers.
        if (existMembers != null && existMembers.size() > 0 && !isCreatingNewGroup) {
            for (int i = 0; i < mDateList.size(); i++) {
                String userId = mDateList.get(i).getUserInfoBean().getId() + "";
                for (int j = 0; j < existMembers.size(); j++) {
                    if (userId.equals(existMembers.get(j))) {
                        mDateList.get(i).setHasChecked(true);
                    }
                }
            }
        }
        // A new list holding the same SortModel objects, so a check made while the list is
        // filtered shows again when the filter is cleared.
        mAllList = new ArrayList<>(mDateList);
        // manager and mAdapter exist only after this reply. Until then the side bar, filter and
        // Done listeners do nothing.
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        contactsRv.setLayoutManager(manager);
        //新建适配器并绑定数据
        mAdapter = new ContactsCheckAdapter(this, mDateList, isCreatingNewGroup);
        contactsRv.setAdapter(mAdapter);
        // The decoration gets the same list object as the adapter, so after filterData refills it
        // both work from the same rows.
        mDecoration = new TitleItemDecoration(this, mDateList);
        contactsRv.addItemDecoration(mDecoration);
        contactsRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

    }

    @Override
    public void getCreateGroupSuccess(Object object) {
        showMessage("创建群组成功");
        finish();
    }

    @Override
    public void getAddContactsToGroupSuccess(Object object) {
        // After members are added, a fixed message is shown and the screen closes, returning to
        // the caller.
        showMessage("群组添加成员成功");
        finish();
    }

    @Override
    public void requestError(String errorMsg) {

    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_create_group;
    }
}
