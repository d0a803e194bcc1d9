package app.core;

public interface ResourceProvider2 {

    Config2 getConfig();

    IndexResolver getSession();
}
