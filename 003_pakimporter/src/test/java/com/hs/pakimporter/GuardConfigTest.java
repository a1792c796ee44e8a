package com.hs.pakimporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import io.nekohasekai.libbox.Libbox;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class GuardConfigTest {
    static JSONObject build(String rules) throws Exception {
        return new JSONObject(GuardConfig.build(rules));
    }

    static JSONArray rules(JSONObject config) throws Exception {
        return config.getJSONObject("route").getJSONArray("rules");
    }

    @Test
    public void actionsRouteDirectRejectOrProxyAndFinalDefaultsToProxy() throws Exception {
        JSONObject c = build("DOMAIN-SUFFIX,a.com,DIRECT\nDOMAIN,b.com,reject-drop\nDOMAIN-KEYWORD,c,Proxy,no-resolve\n"
                + "DST-PORT,443,DIRECT\nDEST-PORT,1000-2000,DIRECT\nGEOIP,private,DIRECT");
        JSONArray r = rules(c);
        assertEquals(8, r.length());
        assertEquals("sniff", r.getJSONObject(0).getString("action"));
        assertEquals("hijack-dns", r.getJSONObject(1).getString("action"));
        assertEquals("{\"action\":\"route\",\"outbound\":\"direct\",\"domain_suffix\":[\"a.com\"]}", r.getJSONObject(2).toString());
        assertEquals("{\"action\":\"reject\",\"domain\":[\"b.com\"]}", r.getJSONObject(3).toString());
        assertEquals("proxy", r.getJSONObject(4).getString("outbound"));
        assertEquals("[443]", r.getJSONObject(5).getJSONArray("port").toString());
        assertEquals("[\"1000:2000\"]", r.getJSONObject(6).getJSONArray("port_range").toString());
        assertEquals(true, r.getJSONObject(7).getBoolean("ip_is_private"));
        assertEquals("proxy", c.getJSONObject("route").getString("final"));
    }

    @Test
    public void finalLineSetsTheFallbackAndEveryFallbackIsAnOutbound() throws Exception {
        assertEquals("direct", build("DOMAIN,a,Proxy\nMATCH,DIRECT").getJSONObject("route").getString("final"));
        JSONObject c = build("DOMAIN,a,Proxy\nFINAL,REJECT");
        assertEquals("block", c.getJSONObject("route").getString("final"));
        // the core refuses a config whose route names an outbound it lacks
        Libbox.newService(c.toString(), null);
    }

    @Test
    public void onlyKnownLinesOfTheRoutingSectionCount() throws Exception {
        JSONObject c = build("\ufeff[General]\nDOMAIN,skipped,DIRECT\n[RoutingRule]\nUSER-AGENT,x,DIRECT\nDOMAIN,\n"
                + "# note\nIP-CIDR,1.2.3.4,DIRECT\nIP-CIDR6,2001:db8::1,Proxy\n[DnsServer]\n1.1.1.1; 8.8.8.8\n");
        JSONArray r = rules(c);
        assertEquals(4, r.length());
        assertEquals("[\"1.2.3.4\\/32\"]", r.getJSONObject(2).getJSONArray("ip_cidr").toString());
        assertEquals("[\"2001:db8::1\\/128\"]", r.getJSONObject(3).getJSONArray("ip_cidr").toString());
        JSONArray dns = c.getJSONObject("dns").getJSONArray("servers");
        assertEquals(2, dns.length());
        assertEquals("8.8.8.8", dns.getJSONObject(1).getString("server"));
        try {
            build("[RoutingRule]\nUNKNOWN,x,DIRECT\nDOMAIN,y");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
