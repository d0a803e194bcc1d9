/*
 * Chooses an analytics collector URL from the provider's region value. Each of four ValueEnum
 * constants maps to a resource path, which is then resolved through the provider's getString.
 */
package app.core;

public final class RegionCollectorUrlProvider implements CollectorConfig.PathProvider {

    @Override
    public final String getCollectorUrl(ResourceProvider resourcesProvider) {
        String path = null;
        if (resourcesProvider.getResourceHelper().equals(ValueEnum.ONE)){
            path = "/service/analytics/collector_url_cn";
        } else if (resourcesProvider.getResourceHelper().equals(ValueEnum.THREE)){
            path = "/service/analytics/collector_url_ru";
        } else if (resourcesProvider.getResourceHelper().equals(ValueEnum.TWO)){
            path = "/service/analytics/collector_url_de";
        } else if (resourcesProvider.getResourceHelper().equals(ValueEnum.FOUR)){
            path = "/service/analytics/collector_url_sg";
        } else {
            // Any value outside the four listed yields null, and no string lookup is made.
            return null;
        }
        return resourcesProvider.getString(path);
    }
}
