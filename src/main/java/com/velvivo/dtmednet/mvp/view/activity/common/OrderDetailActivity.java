/*
 * Builds an order screen from the course and price passed in and fetches the user's DT coin
 * balance. The user can verify a promotional code and pick a payment channel before placing the
 * order through OrderPresenter. The presenter answers through the OrderContract.View callbacks. An
 * order answer either ends the purchase, reports that coins were not taken, or asks for a payment
 * page, and closing that page asks for the payment result. showPayType and showTotal share price,
 * discount and paymentChannel, and redraw the rows and the total whenever one of them changes.
 */
package com.velvivo.dtmednet.mvp.view.activity.common;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.maning.library.MClearEditText;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.AccountBean;
import com.velvivo.dtmednet.bean.CoursePriceBean;
import com.velvivo.dtmednet.bean.HomeBean;
import com.velvivo.dtmednet.bean.HomeCourseBean;
import com.velvivo.dtmednet.bean.OrderBean;
import com.velvivo.dtmednet.bean.PromotionalBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.eventbus.EventPurchase;
import com.velvivo.dtmednet.bean.list.CourseNewBean;
import com.velvivo.dtmednet.bean.request.ReqCourseBuyBean;
import com.velvivo.dtmednet.bean.request.ReqPayInfoBean;
import com.velvivo.dtmednet.mvp.contract.account.OrderContract;
import com.velvivo.dtmednet.mvp.presenter.account.OrderPresenter;
import com.velvivo.dtmednet.mvp.view.dialog.DTCoinInfoDialog;
import com.velvivo.dtmednet.mvp.view.dialog.PayPageDialog;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.ResUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 订单详情（购买课程）
 * Extras: "courseBean" (HomeBean from the course page, HomeCourseBean from the price list, may be
 * null), "priceBean" (CourseNewBean.PricesBean or CoursePriceBean.Region.Price) and "currency".
 * The course counts as bought only when the server says the order is paid: in the order answer
 * (DT coins) or in the payment result asked for after the server's payment page. Only then is
 * EventPurchase posted.
 */
public class OrderDetailActivity extends BaseActivity implements OrderContract.View {

    @BindView(R.id.course_iv)
    ImageView course_iv;
    @BindView(R.id.course_name_tv)
    TextView course_name_tv;
    @BindView(R.id.org_head_cv)
    CardView org_head_cv;
    @BindView(R.id.org_head_iv)
    ImageView org_head_iv;
    @BindView(R.id.org_name_tv)
    TextView org_name_tv;
    @BindView(R.id.price_name_tv)
    TextView price_name_tv;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.price_dtcoin_tv)
    TextView price_dtcoin_tv;
    @BindView(R.id.code_et)
    MClearEditText code_et;
    @BindView(R.id.verify_bt)
    Button verify_bt;
    @BindView(R.id.verified_iv)
    ImageView verified_iv;
    @BindView(R.id.discount_tv)
    TextView discount_tv;
    @BindView(R.id.alipay_iv)
    ImageView alipay_iv;
    @BindView(R.id.paypal_iv)
    ImageView paypal_iv;
    @BindView(R.id.dtcoin_iv)
    ImageView dtcoin_iv;
    @BindView(R.id.price_tips_iv)
    ImageView price_tips_iv;
    @BindView(R.id.currency_tv)
    TextView currency_tv;
    @BindView(R.id.coin_balance_tv)
    TextView coin_balance_tv;
    @BindView(R.id.total_amount_ll)
    LinearLayout total_amount_ll;
    @BindView(R.id.total_amount_currency_tv)
    TextView total_amount_currency_tv;
    @BindView(R.id.total_amount_dtcoin_iv)
    ImageView total_amount_dtcoin_iv;
    @BindView(R.id.total_amount_tv)
    TextView total_amount_tv;
    @BindView(R.id.purchase_bt)
    Button purchase_bt;

    /**
     * Created in initView with this screen as its view. initData, the button handlers and the
     * payment dialog callback all go through it.
     */
    private OrderContract.Presenter mPresenter;
    /**
     * Null when the starter passed no course; such an order cannot be placed.
     */
    private Long courseId;
    /**
     * Null when no known price type was passed; verify and purchase then stop with the load-fail
     * message.
     */
    private Long priceId;
    /**
     * Never null after initView, because a missing price is turned into zero, so showTotal can
     * subtract without a check.
     */
    private BigDecimal price = BigDecimal.ZERO;
    /**
     * Zero until a code is verified, and replaced by each later successful verification.
     */
    private BigDecimal discount = BigDecimal.ZERO;
    /**
     * The code the server accepted. A code typed but not verified is not sent.
     */
    private String promotionalCode = "";
    /**
     * Sent with the order as passed in; an absent extra becomes an empty string.
     */
    private String currency = "";
    /**
     * Payment channel codes: 11 Alipay and 41 PayPal as RevenueAdapter reads them; DT coins have no
     * code in the tree and use 31.
     */
    private static final int CHANNEL_ALIPAY = 11;
    private static final int CHANNEL_PAYPAL = 41;
    private static final int CHANNEL_DTCOIN = 31;
    /**
     * Alipay is the channel selected when the screen opens.
     */
    private int paymentChannel = CHANNEL_ALIPAY;
    /**
     * Kept from the order answer so the payment dialog's callback can send its order number.
     */
    private OrderBean orderBean;
    private Dialog payDialog;
    private DTCoinInfoDialog dtCoinInfoDialog;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void initView() {
        isRootView = false;
        setTitle(ResUtil.getString(this, R.string.order_detail));
        setRight("");
        mPresenter = new OrderPresenter(this, this);

        String courseName = "";
        String imgStrList = null;
        UserInfoBean sysUser = null;
        Serializable courseBean = getIntent().getSerializableExtra("courseBean");
        // Any other type, or no extra, leaves courseId null and the name empty, so purchase later
        // refuses.
        if (courseBean instanceof HomeBean) {
            HomeBean homeBean = (HomeBean) courseBean;
            courseId = homeBean.getId();
            courseName = homeBean.getName();
            imgStrList = homeBean.getImgStrList();
            sysUser = homeBean.getSysUser();
        } else if (courseBean instanceof HomeCourseBean) {
            HomeCourseBean homeCourseBean = (HomeCourseBean) courseBean;
            courseId = homeCourseBean.getId();
            courseName = homeCourseBean.getName();
            imgStrList = homeCourseBean.getImgStrList();
            sysUser = homeCourseBean.getSysUser();
        }
        course_name_tv.setText(courseName);
        // The first of the comma-separated pictures is the course picture.
        if (!TextUtils.isEmpty(imgStrList)) {
            // split returns the whole string when there is no comma.
            ImageLoader.loadImageByUrl(this, course_iv, imgStrList.split(",")[0]);
        }
        if (sysUser != null) {
            // User type 2 is an organisation and shows its name; others show the nickname.
            org_name_tv.setText(sysUser.getUserType() == 2 ? sysUser.getOrganizationName() : sysUser.getNickname());
            if (!TextUtils.isEmpty(sysUser.getHeadImgUrl())) {
                ImageLoader.loadRoundImageByUrl(this, org_head_cv, org_head_iv, sysUser.getHeadImgUrl());
            } else {
                ImageLoader.loadRoundImageByRes(this, org_head_cv, org_head_iv, R.mipmap.img_home_logo);
            }
        }

        String priceName = "";
        Serializable priceBean = getIntent().getSerializableExtra("priceBean");
        // Both price types give the same three values; for any other type priceId stays null and
        // the name stays empty.
        if (priceBean instanceof CourseNewBean.PricesBean) {
            CourseNewBean.PricesBean pricesBean = (CourseNewBean.PricesBean) priceBean;
            priceId = pricesBean.getId();
            priceName = pricesBean.getName();
            price = pricesBean.getPrice();
        } else if (priceBean instanceof CoursePriceBean.Region.Price) {
            CoursePriceBean.Region.Price regionPrice = (CoursePriceBean.Region.Price) priceBean;
            priceId = regionPrice.getId();
            priceName = regionPrice.getName();
            price = regionPrice.getPrice();
        }
        if (price == null) {
            price = BigDecimal.ZERO;
        }
        currency = getIntent().getStringExtra("currency");
        if (currency == null) {
            currency = "";
        }

        price_name_tv.setText(priceName);
        // toPlainString writes a price held as 1E+2 as "100".
        price_tv.setText(price.toPlainString());
        // A course costs as many DT coins as its price in the course currency.
        price_dtcoin_tv.setText(price.toPlainString());
        currency_tv.setText(currency);
        total_amount_currency_tv.setText(currency);
        verified_iv.setVisibility(View.GONE);
        discount_tv.setText("");
        // Draws the initial Alipay selection and the total with no discount.
        showPayType();
    }

    @Override
    protected void initData() {
        // The answer arrives in getDTCoinBalanceSuccess and only fills the balance text.
        mPresenter.reqDTCoinBalance(LoginUtil.getUserId());
    }

    @Override
    protected void initViewListener() {

    }

    @Override
    protected void process() {

    }

    /**
     * Shows the selected payment row and the total in its unit: DT coins or the course currency.
     */
    private void showPayType() {
        alipay_iv.setImageResource(paymentChannel == CHANNEL_ALIPAY ? R.mipmap.ic_yes_checked_blue : R.mipmap.ic_no_checked_blue);
        paypal_iv.setImageResource(paymentChannel == CHANNEL_PAYPAL ? R.mipmap.ic_yes_checked_blue : R.mipmap.ic_no_checked_blue);
        dtcoin_iv.setImageResource(paymentChannel == CHANNEL_DTCOIN ? R.mipmap.ic_yes_checked_blue : R.mipmap.ic_no_checked_blue);
        // Only the unit shown changes; the total's number is the same for every channel.
        if (paymentChannel == CHANNEL_DTCOIN) {
            total_amount_currency_tv.setVisibility(View.GONE);
            total_amount_dtcoin_iv.setVisibility(View.VISIBLE);
        } else {
            total_amount_currency_tv.setVisibility(View.VISIBLE);
            total_amount_dtcoin_iv.setVisibility(View.GONE);
        }
        showTotal();
    }

    /**
     * Total = price minus the verified discount, never below zero.
     */
    private void showTotal() {
        // For example, a price of 100 with a verified discount of 30 shows 70, and with a discount
        // of 120 shows 0.
        BigDecimal total = price.subtract(discount);
        if (total.compareTo(BigDecimal.ZERO) < 0) {
            total = BigDecimal.ZERO;
        }
        total_amount_tv.setText(total.toPlainString());
    }

    @OnClick(R.id.verify_bt)
    public void verifyCode(View view) {
        // The typed code is only sent for checking; it becomes promotionalCode after the server
        // accepts it.
        String code = code_et.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showMessage(ResUtil.getString(this, R.string.pls_input_promotional_code));
            return;
        }
        if (priceId == null) {
            showMessage(ResUtil.getString(this, R.string.load_fail));
            return;
        }
        // The price id goes as a string, for example 42 as "42", and the answer arrives in
        // getPromotionalVerifySuccess. Only a successful answer changes the discount and the code.
        mPresenter.reqPromotionalVerify(code, "" + priceId);
    }

    @OnClick(R.id.price_tips_iv)
    public void price_tips(View view) {
        // A new dialog is made on each tap, and its button closes it.
        dtCoinInfoDialog = new DTCoinInfoDialog(this, R.style.custom_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dtCoinInfoDialog.dismiss();
            }
        });
        dtCoinInfoDialog.show();
    }

    @OnClick(R.id.alipay_ll)
    public void alipay(View view) {
        paymentChannel = CHANNEL_ALIPAY;
        showPayType();
    }

    @OnClick(R.id.paypal_ll)
    public void paypal(View view) {
        paymentChannel = CHANNEL_PAYPAL;
        showPayType();
    }

    @OnClick(R.id.dtcoin_ll)
    public void dtcoin(View view) {
        paymentChannel = CHANNEL_DTCOIN;
        showPayType();
    }

    /**
     * Places the order; what follows depends on the server's answer (getCourseBuySuccess).
     */
    @OnClick(R.id.purchase_bt)
    public void purchase(View view) {
        // Without both ids no order is sent.
        if (courseId == null || priceId == null) {
            showMessage(ResUtil.getString(this, R.string.load_fail));
            return;
        }
        ReqCourseBuyBean reqCourseBuyBean = new ReqCourseBuyBean();
        reqCourseBuyBean.setCourseId(courseId);
        reqCourseBuyBean.setPriceId(priceId);
        reqCourseBuyBean.setCurrency(currency);
        reqCourseBuyBean.setPaymentChannel(paymentChannel);
        reqCourseBuyBean.setPromotionalCode(promotionalCode);
        mPresenter.reqCourseOrder(reqCourseBuyBean);
    }

    @Override
    public void getCourseBuySuccess(OrderBean orderBean) {
        this.orderBean = orderBean;
        // A paid answer ends the purchase without any payment page.
        if (orderBean.isPaid()) {
            purchaseDone();
            return;
        }
        // DT coins are taken by the server with the order itself; an unpaid answer means they
        // were not.
        if (paymentChannel == CHANNEL_DTCOIN) {
            showMessage(ResUtil.getString(this, R.string.payment_not_completed));
            return;
        }
        ReqPayInfoBean reqPayInfoBean = new ReqPayInfoBean();
        reqPayInfoBean.setOrderNo(orderBean.getOrderNo());
        // Alipay and PayPal both go through this same request, and both come back to
        // getAliPaySignInfoSuccess.
        mPresenter.reqAliPaySignInfo(reqPayInfoBean);
    }

    /**
     * Shows the server's payment page; closing it asks the server whether the order is paid.
     */
    @Override
    public void getAliPaySignInfoSuccess(String s) {
        // The lambda runs when the dialog reports that it closed, and it takes the order number
        // from the stored orderBean.
        payDialog = new PayPageDialog(this, s, () -> {
            ReqPayInfoBean reqPayInfoBean = new ReqPayInfoBean();
            reqPayInfoBean.setOrderNo(orderBean.getOrderNo());
            mPresenter.reqPayPalPaymentResult(reqPayInfoBean);
        });
        // Each order answer makes a new dialog, replacing the reference to the earlier one.
        payDialog.show();
    }

    /**
     * An unpaid order comes back as a server error, which the presenter shows.
     */
    @Override
    public void getPayPalPaymentResultSuccess(Object o) {
        // PayPageDialog.isPaid judges the raw result. Anything not paid keeps this screen open, so
        // the purchase button can be used again.
        if (PayPageDialog.isPaid(o)) {
            purchaseDone();
        } else {
            showMessage(ResUtil.getString(this, R.string.payment_not_completed));
        }
    }

    /**
     * Tells the course screens, which reload the course from the server on return.
     */
    private void purchaseDone() {
        EventPurchase eventPurchase = new EventPurchase();
        eventPurchase.setPurchase(true);
        // The id goes as a string, for example 7 as "7".
        eventPurchase.setCourseId("" + courseId);
        EventBus.getDefault().post(eventPurchase);
        showMessage(ResUtil.getString(this, R.string.purchased));
        finish();
    }

    @Override
    public void getPromotionalVerifySuccess(PromotionalBean promotionalBean) {
        // The code is read from the field again when the answer arrives. A later successful check
        // replaces both the code and the discount.
        promotionalCode = code_et.getText().toString().trim();
        discount = promotionalBean.getDiscount() == null ? BigDecimal.ZERO : promotionalBean.getDiscount();
        verified_iv.setVisibility(View.VISIBLE);
        // For example, a discount of 15 shows "-15".
        discount_tv.setText("-" + discount.toPlainString());
        showTotal();
    }

    @Override
    public void getDTCoinBalanceSuccess(AccountBean accountBean) {
        BigDecimal balance = accountBean.getBalance();
        coin_balance_tv.setText(balance == null ? "0" : balance.toPlainString());
    }

    @Override
    public void requestError(String msg) {

    }

    @Override
    protected void onDestroy() {
        if (payDialog != null && payDialog.isShowing()) {
            // The listener is cleared before dismissing, so closing the dialog while the screen is
            // destroyed runs no dismiss listener that was set on it.
            payDialog.setOnDismissListener(null);
            payDialog.dismiss();
        }
        super.onDestroy();
    }
}
