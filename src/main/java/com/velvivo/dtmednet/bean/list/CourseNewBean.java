package com.velvivo.dtmednet.bean.list;

import com.velvivo.dtmednet.bean.CourseAgendaBean;
import com.velvivo.dtmednet.bean.HomeBean;
import com.velvivo.dtmednet.bean.UserInfoBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Course detail page: the course itself (a feed item), its agenda, prices, support files,
 * lecturer and related courses, and whether the user bought it.
 */
public class CourseNewBean {
    private HomeBean courseBasic;
    private UserInfoBean sysUser;
    private List<CourseAgendaBean> agendasList;
    private List<PricesBean> prices;
    private ArrayList<AdditionalsBean> additionals;
    private List<HomeBean> courseRelatedRecommendations;
    private boolean isPurchase;

    public HomeBean getCourseBasic() {
        return courseBasic;
    }

    public void setCourseBasic(HomeBean courseBasic) {
        this.courseBasic = courseBasic;
    }

    public UserInfoBean getSysUser() {
        return sysUser;
    }

    public void setSysUser(UserInfoBean sysUser) {
        this.sysUser = sysUser;
    }

    public List<CourseAgendaBean> getAgendasList() {
        return agendasList;
    }

    public void setAgendasList(List<CourseAgendaBean> agendasList) {
        this.agendasList = agendasList;
    }

    public List<PricesBean> getPrices() {
        return prices;
    }

    public void setPrices(List<PricesBean> prices) {
        this.prices = prices;
    }

    public ArrayList<AdditionalsBean> getAdditionals() {
        return additionals;
    }

    public void setAdditionals(ArrayList<AdditionalsBean> additionals) {
        this.additionals = additionals;
    }

    public List<HomeBean> getCourseRelatedRecommendations() {
        return courseRelatedRecommendations;
    }

    public void setCourseRelatedRecommendations(List<HomeBean> courseRelatedRecommendations) {
        this.courseRelatedRecommendations = courseRelatedRecommendations;
    }

    public boolean isIsPurchase() {
        return isPurchase;
    }

    public void setIsPurchase(boolean isPurchase) {
        this.isPurchase = isPurchase;
    }

    /**
     * A support file of the course.
     */
    public static class AdditionalsBean implements Serializable {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * A price of the course.
     */
    public static class PricesBean implements Serializable {
        private Long id;
        private String name;

        private BigDecimal price;

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
