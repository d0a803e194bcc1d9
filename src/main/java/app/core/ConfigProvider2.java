package app.core;

public interface ConfigProvider2 {

    AppConfig2 getConfig();
}
