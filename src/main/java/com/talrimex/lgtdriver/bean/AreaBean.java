/*
 * Gson model of the bundled area data. The top-level list holds provinces, each province holds a
 * list of cities, and each city holds a list of districts. Each level carries a display label.
 */
package com.talrimex.lgtdriver.bean;

import java.util.List;

/**
 * Province / city / district tree read from the bundled area json (AssetUtil, SourceFragment,
 * Province/City/CountryListAdapter).
 */
public class AreaBean {

    /**
     * Null if the json lacks this key, because Gson leaves missing fields unset. Callers must
     * check before iterating.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * A province.
     */
    public class Data {

        /**
         * The text shown for the province in the pickers.
         */
        private String label;
        /**
         * A province with no city array leaves this null rather than empty.
         */
        private List<City> city;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public List<City> getCity() {
            return city;
        }

        public void setCity(List<City> city) {
            this.city = city;
        }

        /**
         * A city of the province.
         */
        public class City {

            private String label;
            /**
             * As with city, a missing array leaves this null.
             */
            private List<Children> children;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public List<Children> getChildren() {
                return children;
            }

            public void setChildren(List<Children> children) {
                this.children = children;
            }

            /**
             * A district of the city.
             */
            public class Children {

                /**
                 * The leaf level holds only its label.
                 */
                private String label;

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }
            }
        }
    }
}
