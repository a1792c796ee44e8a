/*
 * Provides one shared default Config, built once at class initialization by applying a
 * ConfigBuilder to a fresh Config.
 */
package unnamed;

// 定义配置保存器
public abstract class ConfigHolder {
    public static final Config defaultConfig;
    static {
        // 使用构建器构建默认配置
        ConfigBuilder builder = new ConfigBuilder(9);
        Config config = new Config();
        builder.applyTo(config);
        defaultConfig = config;
    }
}
