package com.velvivo.dtmednet.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Prices of a course per region; each region has a currency and its price items.
 */
public class CoursePriceBean {
    private List<Region> region;

    public List<Region> getRegion() {
        return region;
    }

    public void setRegion(List<Region> region) {
        this.region = region;
    }

    /**
     * Prices of one region.
     */
    public static class Region {
        private String currency;
        private List<Price> price;

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public List<Price> getPrice() {
            return price;
        }

        public void setPrice(List<Price> price) {
            this.price = price;
        }

        /**
         * One price item with its validity dates.
         */
        public static class Price implements Serializable {
            private Long id;

            private String name;
            private String description;
            private BigDecimal price;
            private String startDate;
            private String endDate;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public BigDecimal getPrice() {
                return price;
            }

            public void setPrice(BigDecimal price) {
                this.price = price;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public Long getId() {
                return id;
            }

            public void setId(Long id) {
                this.id = id;
            }
        }
    }
}
