/*
 * Picks the config key for the region in the options and returns the string stored under it, or
 * null when the region is none of the four handled values.
 */
package app.core;

public final class RegionPathResolver implements PathProvider {
    @Override
    public final String getPath(final ConfigOptions options) {
        String string = null;
        if (options.getRegion().equals(ValueEnum.ONE)) {
            string = "/agcgw_all/CN";
        }
        else if (options.getRegion().equals(ValueEnum.THREE)) {
            string = "/agcgw_all/RU";
        }
        else if (options.getRegion().equals(ValueEnum.TWO)) {
            string = "/agcgw_all/DE";
        }
        else if (options.getRegion().equals(ValueEnum.FOUR)) {
            string = "/agcgw_all/SG";
        }
        String s;
        if (string == null) {
            s = null;
        }
        else {
            // For example, region THREE looks up "/agcgw_all/RU", and whatever the options hold
            // for that key is returned unchanged.
            s = options.getString(string);
        }
        return s;
    }
}
