/*
 * Gathers what the course detail page shows into one read-only object: the base course and its
 * lecturer, agenda entries, price options, attached files and related courses. The outer class
 * exposes only getters. The two nested beans implement Serializable, and only AdditionalsBean also
 * has setters.
 */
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
    /**
     * Declared as ArrayList rather than List, and its getter returns that concrete type too.
     */
    private ArrayList<AdditionalsBean> additionals;
    private List<HomeBean> courseRelatedRecommendations;
    /**
     * Primitive boolean, so it reads false when unset; its getter is named isIsPurchase.
     */
    private boolean isPurchase;

    public HomeBean getCourseBasic() {
        return courseBasic;
    }

    public UserInfoBean getSysUser() {
        return sysUser;
    }

    public List<CourseAgendaBean> getAgendasList() {
        return agendasList;
    }

    public List<PricesBean> getPrices() {
        return prices;
    }

    public ArrayList<AdditionalsBean> getAdditionals() {
        return additionals;
    }

    public List<HomeBean> getCourseRelatedRecommendations() {
        return courseRelatedRecommendations;
    }

    public boolean isIsPurchase() {
        return isPurchase;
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
        /**
         * The id is boxed, so an unset id reads as null rather than zero.
         */
        private Long id;
        private String name;

        /**
         * BigDecimal keeps the price exact with no binary rounding of decimal amounts, and reads
         * null when unset.
         */
        private BigDecimal price;

        public BigDecimal getPrice() {
            return price;
        }

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
