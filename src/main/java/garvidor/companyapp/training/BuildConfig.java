package garvidor.companyapp.training;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "garvidor.companyapp.demoapp";
    public static final String BUILD_TYPE = "release";
    public static final String APPNAME = "demoapp";
    public static final String APP_UUID = "YOUR_APP_UUID";
    public static final boolean isVideoSplash = true;
    public static final String BASE_URL_API = "https://app.demoapp.example/api/";
    public static final int VERSION_CODE = 11;
    public static final String VERSION_NAME = "1.1.19";
    public static final String folder_name = "demo";
    public static final int pdf_version = 3;
    public static final String pdf_link = "http://panel.example/uploads/application/pdfReader_V3.apk";
}
