// Stand-in for the analytics SDK: the served library rejects the app's placeholder key, so the app
// could not start with it. A config here carries nothing, as nothing is ever sent.
package com.yandex.metrica;

public class YandexMetricaConfig {
    public static Builder newConfigBuilder(String apiKey) {
        return new Builder();
    }

    public static class Builder {
        public YandexMetricaConfig build() {
            return new YandexMetricaConfig();
        }
    }
}
