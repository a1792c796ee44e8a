/*
 * Turns a rule text into one complete proxy configuration JSON string. parse keeps the recognised
 * rule lines as RoutingRules holding type, value and normalised action, and build walks them in
 * order to fill the route rules, taking a FINAL line as the route's fallback outbound.
 * parseDnsServer reads the server list from the same text, so build needs the whole content, not
 * only the rule section. The socks outbound, tun inbound and DNS strategy come from constants and
 * fixed literals; only the rules, the route fallback and the DNS servers vary with the input.
 */
package com.hs.pakimporter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 规则转换：按规则文本生成完整 sing-box 配置 JSON。 */
public final class GuardConfig {
    /**
     * These four constants fill the single socks outbound tagged proxy, which every rule whose
     * action is not DIRECT or REJECT routes to.
     */
    static final int PORT = 1080;
    static final String USER = "YOUR_USERNAME";
    static final String PASS = "YOUR_PASSWORD";
    static final String HOST = "203.0.113.10";
    static final String RULE_MIANBAI = "免白";
    static final String RULE_LIXIAN = "离线";

    // 应用包名列表
    static final String[] APPS = new String[]{
        "com.kanman.allfree.yanzheng",
        "com.heytap.browser",
        "com.android.networkstack",
        "com.android.connectivity.resources",
        "com.xiaomi.location.fused",
        "com.xiaomi.metoknlp",
        "com.android.location.fused",
        "cn.nr19.mbrowser",
        "mark.via",
        "com.tencent.tmgp.pubgmhd",
        "com.android.browser",
        "com.hicloud.browser",
        "com.vivo.browser",
        "com.huawei.browser.fa"
    };
    // 默认 DNS
    static final String DNS_FALLBACK = "223.5.5.5";
    /**
     * Upper-cased type names that parse accepts; a line whose first field is not listed, after
     * MATCH and DEST-PORT are renamed, is dropped.
     */
    private static final List TYPES = new ArrayList();
    static {
        final String[] names = new String[]{"DOMAIN", "DOMAIN-SUFFIX", "DOMAIN-KEYWORD", "DOMAIN-REGEX",
                "GEOSITE", "IP-CIDR", "IP-CIDR6", "SRC-IP-CIDR", "GEOIP", "PORT", "DST-PORT", "SRC-PORT", "NETWORK", "FINAL"};
        for (int i = 0; i < names.length; i++) TYPES.add(names[i]);
    }

    /** @param content 规则文本 */
    public static String build(String content) throws JSONException {
        // parse silently drops unknown or malformed lines, so a non-empty text can still give an
        // empty list; build then fails instead of emitting a config with no user rules.
        List rules = parse(content);
        if (rules.isEmpty()) throw new IllegalArgumentException("规则文件中没有可用的 RoutingRule");

        // ---- outbounds：socks 出口 + direct 直连 ----
        JSONObject outbound = new JSONObject()
                .put("type", "socks").put("tag", "proxy")
                .put("server", HOST).put("server_port", PORT)
                .put("version", "5").put("username", USER).put("password", PASS);
        JSONObject direct = new JSONObject().put("type", "direct").put("tag", "direct");

        // ---- route.rules ----
        JSONArray ruleArr = new JSONArray();
        // These two fixed rules always come before the parsed ones, because route rules are
        // matched in array order.
        ruleArr.put(new JSONObject()
                .put("action", "sniff").put("timeout", "500ms").put("override_destination", true));
        ruleArr.put(new JSONObject()
                .put("protocol", new JSONArray().put("dns")).put("action", "hijack-dns"));
        // Defaults to proxy when no FINAL line exists; with several FINAL lines the last one wins,
        // since each overwrites fin.
        String fin = "proxy";
        for (Iterator it = rules.iterator(); it.hasNext(); ) {
            RoutingRule rule = (RoutingRule) it.next();
            String t = rule.type;
            if (t.equals("FINAL")) {
                // For example, FINAL,DIRECT gives direct, MATCH,REJECT gives block, and
                // FINAL,Proxy or any other action gives proxy.
                fin = rule.action.equals("DIRECT") ? "direct" : (rule.action.equals("REJECT") ? "block" : "proxy");
                continue;
            }
            JSONObject r = new JSONObject();
            // A REJECT rule gets a reject action with no outbound; every other rule is routed to
            // the direct or proxy outbound.
            if (rule.action.equals("REJECT")) {
                r.put("action", "reject");
            } else {
                r.put("action", "route").put("outbound",
                        rule.action.equals("DIRECT") ? "direct" : (rule.action.equals("REJECT") ? "block" : "proxy"));
            }
            // Each emitted rule carries exactly one match key, holding a one-element array with
            // the value.
            String val = rule.value;
            if (t.equals("DOMAIN")) {
                r.put("domain", new JSONArray().put(val));
            } else if (t.equals("DOMAIN-SUFFIX")) {
                r.put("domain_suffix", new JSONArray().put(val));
            } else if (t.equals("DOMAIN-KEYWORD")) {
                r.put("domain_keyword", new JSONArray().put(val));
            } else if (t.equals("DOMAIN-REGEX")) {
                r.put("domain_regex", new JSONArray().put(val));
            } else if (t.equals("GEOSITE")) {
                // Every occurrence of geosite: is removed, so geosite:cn becomes cn.
                r.put("geosite", new JSONArray().put(val.replace("geosite:", "")));
            } else if (t.equals("IP-CIDR") || t.equals("IP-CIDR6")) {
                // IP-CIDR and IP-CIDR6 share ip_cidr; a bare address is given a host-length prefix
                // by cidr.
                r.put("ip_cidr", new JSONArray().put(cidr(val)));
            } else if (t.equals("SRC-IP-CIDR")) {
                r.put("source_ip_cidr", new JSONArray().put(cidr(val)));
            } else if (t.equals("GEOIP")) {
                // GEOIP,private 改用 sing-box 自带 ip_is_private 规则
                if (val.replace("geoip:", "").equalsIgnoreCase("private")) {
                    r.put("ip_is_private", true);
                } else {
                    // For example GEOIP,geoip:cn,DIRECT becomes a rule routing geoip cn to direct.
                    r.put("geoip", new JSONArray().put(val.replace("geoip:", "")));
                }
            } else if (t.equals("SRC-PORT")) {
                putPort(r, "source_port", "source_port_range", val);
            } else if (t.equals("DST-PORT") || t.equals("PORT")) {
                // PORT and DST-PORT both match the destination port; DEST-PORT was already renamed
                // to DST-PORT by parse.
                putPort(r, "port", "port_range", val);
            } else if (t.equals("NETWORK")) {
                // Network names are lower-cased, so TCP becomes tcp.
                r.put("network", new JSONArray().put(val.toLowerCase(Locale.ROOT)));
            } else {
                continue;
            }
            ruleArr.put(r);
        }

        // ---- dns ----
        JSONArray serverArr = new JSONArray();
        // Servers from the [DnsServer] section arrive comma-joined, and commas, semicolons and
        // whitespace all separate them; a line "a; b" yields dns-0 for a and dns-1 for b.
        String dnsText = parseDnsServer(content);
        if (dnsText.length() <= 0) dnsText = DNS_FALLBACK;
        String[] servers = dnsText.split("[,;\\s]+");
        int si = 0;
        for (String s : servers) {
            // split leaves an empty leading entry when the text starts with a separator; it is
            // skipped without using up a tag number.
            if (s.length() == 0) continue;
            serverArr.put(new JSONObject().put("type", "udp").put("tag", "dns-" + si).put("server", s));
            si++;
        }
        // Reached when the section only held separators, such as a single comma line; it keeps
        // dns-0 present, since both the dns final and the route's default_domain_resolver name it.
        if (si == 0) serverArr.put(new JSONObject().put("type", "udp").put("tag", "dns-0").put("server", "114.114.114.114"));
        JSONObject dns = new JSONObject()
                .put("servers", serverArr)
                .put("final", "dns-0")
                .put("strategy", "prefer_ipv4");

        // ---- tun 入站 ----
        JSONObject tun = new JSONObject()
                .put("type", "tun").put("tag", "tun-in")
                .put("address", new JSONArray().put("172.19.0.1/30"))
                .put("mtu", 1500)
                .put("auto_route", true)
                .put("strict_route", true)
                .put("stack", "system");

        // ---- route ----
        JSONObject route = new JSONObject()
                .put("rules", ruleArr)
                .put("final", fin)
                .put("auto_detect_interface", true)
                .put("default_domain_resolver", "dns-0");

        // ---- 顶层 ----
        JSONObject config = new JSONObject()
                .put("log", new JSONObject().put("disabled", true))
                .put("dns", dns)
                .put("inbounds", new JSONArray().put(tun))
                .put("outbounds", new JSONArray().put(outbound).put(direct).put(new JSONObject().put("type", "block").put("tag", "block")))
                .put("route", route);
        // Returned as compact JSON with no indentation.
        return config.toString();
    }

    /** 纯 IP 转 cidr 形式（IPv6 用 /128，IPv4 用 /32）。 */
    private static String cidr(String val) {
        if (val.indexOf('/') >= 0) return val;
        final boolean v6 = val.indexOf(':') >= 0;
        return val + "/" + (v6 ? 128 : 32);
    }

    /** 动作归一为 DIRECT/PROXY/REJECT。 */
    private static String normAction(String action) {
        // Case and surrounding spaces are ignored, so " reject-drop " gives REJECT.
        final String a = action.trim().toUpperCase(Locale.ROOT);
        if (a.equals("REJECT") || a.equals("REJECT-TINYGIF") || a.equals("REJECT-DROP")
                || a.equals("BLOCK")) return "REJECT";
        if (a.equals("DIRECT")) return "DIRECT";
        return "PROXY"; // 其它动作均按 PROXY 处理
    }

    /**
     * Returns rules in file order, which build keeps when emitting them.
     */
    private static List parse(String text) {
        final List rules = new ArrayList();
        // The byte-order mark is removed so it cannot hide a header or type on the first line; a
        // carriage return left by splitting on newline is later removed by trim.
        final String[] lines = text.replace("\ufeff", "").split("\n");
        // 存在 [RoutingRule] 段时只取该段；没有该段时整文件都按规则解析
        boolean hasRuleSection = false;
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].trim().equalsIgnoreCase("[RoutingRule]")) {
                hasRuleSection = true;
                break;
            }
        }
        boolean inSec = false;
        for (int i = 0; i < lines.length; i++) {
            final String t = lines[i].trim();
            // Any bracketed line switches sections and only [RoutingRule] turns collection on, so
            // when that section exists, rules under other headers are skipped.
            if (t.startsWith("[") && t.endsWith("]")) {
                inSec = t.equalsIgnoreCase("[RoutingRule]");
                continue;
            }
            if (hasRuleSection && !inSec) continue;
            if (t.length() <= 0 || t.startsWith("#") || t.startsWith(";")) continue;
            // Fields past the third are ignored, so DOMAIN-SUFFIX,example.com,Proxy,no-resolve
            // keeps value example.com and action PROXY.
            final String[] parts = t.split(",");
            for (int j = 0; j < parts.length; j++) parts[j] = parts[j].trim();
            String first = parts.length > 0 ? parts[0].toUpperCase(Locale.ROOT) : "";
            if (first.equals("MATCH")) first = "FINAL";
            else if (first.equals("DEST-PORT")) first = "DST-PORT";
            if (!TYPES.contains(first)) continue; // 其它规则类型直接跳过
            final RoutingRule rule = new RoutingRule();
            rule.type = first;
            if (first.equals("FINAL")) {
                // FINAL takes its action from the second field and stores an empty value.
                if (parts.length < 2) continue;
                rule.value = "";
                rule.action = normAction(parts[1]);
                rules.add(rule);
            } else {
                // Every other type needs a non-empty value and an action field; shorter lines are
                // dropped without notice.
                if (parts.length < 3 || parts[1].length() <= 0) continue;
                rule.value = parts[1];
                rule.action = normAction(parts[2]);
                rules.add(rule);
            }
        }
        return rules;
    }

    /**
     * Reads only the first [DnsServer] section, stopping at the next header, and returns its
     * non-empty, non-comment lines joined by commas, or an empty string when the section is
     * absent.
     */
    private static String parseDnsServer(String text) {
        // 从 [DnsServer] 节抽出服务器列表
        String[] lines = text.replace("\ufeff", "").split("\n");
        StringBuilder sb = new StringBuilder();
        boolean in = false;
        for (int i = 0; i < lines.length; i++) {
            String t = lines[i].trim();
            if (t.startsWith("[") && t.endsWith("]")) {
                if (in) break;  // DnsServer 节结束
                in = t.equalsIgnoreCase("[DnsServer]");
                continue;
            }
            if (!in) continue;
            if (t.length() <= 0 || t.startsWith("#") || t.startsWith(";")) continue;
            if (sb.length() > 0) sb.append(",");
            sb.append(t);
        }
        return sb.toString();
    }

    private static void putPort(JSONObject r, String singleKey, String rangeKey, String val) throws JSONException {
        // 纯数字按单端口写入，否则按端口范围（'-' 换成 ':'）写入
        try {
            // For example, 443 writes port [443], while 1000-2000 fails the integer parse and
            // writes port_range ["1000:2000"].
            r.put(singleKey, new JSONArray().put(Integer.parseInt(val)));
        } catch (NumberFormatException e) {
            r.put(rangeKey, new JSONArray().put(val.replace('-', ':')));
        }
    }
}
