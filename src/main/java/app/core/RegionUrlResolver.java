/*
 * Maps the provider's region value to a backup path key and resolves that key through the
 * provider's getString lookup.
 */
package app.core;

public final class RegionUrlResolver implements RouteResolver.PathProvider {
    @Override // app.core.RouteResolver.PathProvider
    public final String getPath(ResourceProvider resourceProvider) {
        String path;
        if (resourceProvider.getResourceHelper().equals(ValueEnum.ONE)) {
            path = "/agcgw_all/CN_back";
        } else if (resourceProvider.getResourceHelper().equals(ValueEnum.THREE)) {
            path = "/agcgw_all/RU_back";
        } else if (resourceProvider.getResourceHelper().equals(ValueEnum.TWO)) {
            path = "/agcgw_all/DE_back";
        } else if (!resourceProvider.getResourceHelper().equals(ValueEnum.FOUR)) {
            return null;
        } else {
            path = "/agcgw_all/SG_back";
        }
        // The chosen path is a key, not the result. For example, ValueEnum.ONE returns whatever
        // string the provider holds under /agcgw_all/CN_back.
        return resourceProvider.getString(path);
    }
}
