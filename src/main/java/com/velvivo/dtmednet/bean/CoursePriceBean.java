/*
 * Models a course's price table as a tree: a list of regions, each with one currency string and a
 * list of Price items that carry an id, name, description, amount and start and end dates as text.
 * Only Price is Serializable, and Java serialization of a Price also writes its Long, String and
 * BigDecimal fields, which are Serializable themselves.
 */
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

    /**
     * Prices of one region.
     */
    public static class Region {
        private String currency;
        private List<Price> price;

        public String getCurrency() {
            return currency;
        }

        public List<Price> getPrice() {
            return price;
        }

        /**
         * One price item with its validity dates.
         */
        public static class Price implements Serializable {
            private Long id;

            private String name;
            private String description;
            /**
             * BigDecimal keeps the exact decimal amount, so 19.90 stays 19.90 instead of becoming
             * the nearest double.
             */
            private BigDecimal price;
            private String startDate;
            private String endDate;

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public BigDecimal getPrice() {
                return price;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public Long getId() {
                return id;
            }
        }
    }
}
