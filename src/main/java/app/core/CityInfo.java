/*
 * Read-only data holder for a city: its cid, its name and a list of BuildingInfo entries, each
 * with its own bid and name. The getters return the stored references directly, so callers share
 * the same list object.
 */
package app.core;

import java.util.List;

public class CityInfo {
    private String cid;
    private String cityName;
    private List<BuildingInfo> buildings;

    public final List<BuildingInfo> getBuildings() {
        return this.buildings;
    }

    public final String getCityId() {
        return this.cid;
    }

    public final String getCityName() {
        return this.cityName;
    }

    public static class BuildingInfo {
        private String buildName;
        private String bid;

        public final String getBuildingId() {
            return this.bid;
        }

        public final String getBuildName() {
            return this.buildName;
        }
    }
}
