/*
 * Read-only model of a place-search JSON reply, with a status, an optional error message and a
 * list of results. Each result nests a geometry that holds a lat/lng point and a viewport box. The
 * field names keep the snake_case of the JSON keys, and there are no setters, so all values arrive
 * through deserialization. The nested classes are inner (non-static) classes, so each instance
 * belongs to an enclosing instance.
 */
package com.yuntongxun.plugin.location.ui.googleMap;

import java.util.List;

public class PlacesResponse {
    
    
    /**
     * Null when the reply has no results key, so callers must check before iterating.
     */
    private List<PlaceResult> results;

    private String next_page_token;
    
    private String status;
    
    /**
     * Filled only when the reply carries an error message; otherwise the getter returns null.
     */
    private String error_message;
    
    public String getErrorMessage() {
        return error_message;
    }

    public List<PlaceResult> getResults() {
        return results;
    }

    
    public String getStatus() {
        return status;
    }

    public class PlaceResult {
        private Geometry geometry;
        
        private String place_id;
        
        private String name;

        /**
         * Holds the nearby-address text of the result, exposed through getVicinity.
         */
        private String vicinity;
        
        public Geometry getGeometry() {
            return geometry;
        }
        
        public String getName() {
            return name;
        }
        
        public String getVicinity() {
            return vicinity;
        }

        public class Geometry {
            private GeoLocation location;
            private Viewport viewport;
            /**
             * Returns only the point; the viewport is parsed but has no getter.
             */
            public GeoLocation getLocation() {
                return location;
            }
            
            public class GeoLocation {
                /**
                 * Coordinates are plain doubles, so a missing key reads as 0.0 rather than null.
                 */
                private double lng;
                private double lat;
                
                public double getLat() {
                    return lat;
                }
                
                public double getLng() {
                    return lng;
                }
                
            }
            
            public class Viewport {
                private Northeast northeast;
                private Southwest southwest;
                
                public class Northeast {
                    private double lng;
                    private double lat;
                }
                
                public class Southwest {
                    private double lng;
                    private double lat;
                }
            }
            
        }
    }
}
