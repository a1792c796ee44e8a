/*
 * Checks that the leaf certificate of a TLS session covers the requested host, using only its
 * subject alternative names. verify rejects non-ASCII hosts and reads the first peer certificate,
 * then verifyHostname chooses IP or DNS matching, each drawing candidate names from
 * subjectAltNames.
 */
package unnamed;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import okhttp3.internal.HostnamesKt;
import okhttp3.internal.Util;
import okio.Utf8;

public final class HostnameChecker implements HostnameVerifier {
    public static final HostnameChecker INSTANCE = new HostnameChecker();

    /**
     * Returns the string values of alternative names whose type tag equals the given type (2 for
     * DNS names, 7 for IP addresses in X.509); entries shorter than two elements or with a null
     * value are dropped.
     */
    public static List subjectAltNames(X509Certificate certificate, int type) {
        try {
            Collection subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames != null) {
                ArrayList result = new ArrayList<>();
                for (List subjectAltName : (Collection<List>) subjectAltNames) {
                    if (subjectAltName != null && subjectAltName.size() >= 2 && Equality.equal(subjectAltName.get(0), type)) {
                        Object altName = subjectAltName.get(1);
                        if (altName == null) {
                            continue;
                        }
                        result.add((String) altName);
                    }
                }
                return result;
            }
        } catch (CertificateParsingException e) {
        }
        // A null name collection or a parse failure both yield an empty list, which makes the
        // caller reject the host.
        return EmptyList.INSTANCE;
    }

    public static boolean verifyHostname(String hostname, X509Certificate certificate) {
        if (Util.canParseAsIpAddress(hostname)) {
            // Canonical forms are compared, so different spellings of one address, such as
            // compressed and expanded IPv6, still match.
            String ipAddress = HostnamesKt.toCanonicalHost(hostname);
            List subjectAltNames = subjectAltNames(certificate, 7);
            if (subjectAltNames.isEmpty()) {
                return false;
            }
            Iterator iterator = subjectAltNames.iterator();
            // The loop returns false when names run out and falls through to true on the first
            // canonical match.
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
            } while (!Equality.equal(ipAddress, HostnamesKt.toCanonicalHost((String) iterator.next())));
        } else {
            // Lower-casing happens only when UTF-8 size equals char count, that is for pure ASCII
            // text; other input is compared as given.
            if (hostname.length() == (int) Utf8.size(hostname)) {
                hostname = hostname.toLowerCase(Locale.US);
            }
            List subjectAlts = subjectAltNames(certificate, 2);
            if (subjectAlts.isEmpty()) {
                return false;
            }
            Iterator iterator = subjectAlts.iterator();
            boolean matches;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
                String stripped = (String) iterator.next();
                // Empty names, a leading dot or a trailing double dot on either side never match.
                if (hostname.length() != 0 && !Strings.startsWith(hostname, ".", false) && !Strings.endsWith(hostname, "..", false) && stripped != null && stripped.length() != 0 && !Strings.startsWith(stripped, ".", false) && !Strings.endsWith(stripped, "..", false)) {
                    String fqdn;
                    // Both sides get a trailing dot, so "example.com" and "example.com." compare
                    // equal.
                    if (!Strings.endsWith(hostname, ".", false)) {
                        fqdn = hostname.concat(".");
                    } else {
                        fqdn = hostname;
                    }
                    if (!Strings.endsWith(stripped, ".", false)) {
                        stripped = stripped.concat(".");
                    }
                    if (stripped.length() == (int) Utf8.size(stripped)) {
                        stripped = stripped.toLowerCase(Locale.US);
                    }
                    if (!StringsKt.contains(stripped, "*", false)) {
                        matches = fqdn.equals(stripped);
                        // In a do-while, continue jumps to the while test, so the loop ends with
                        // true on the first matching name.
                        continue;
                    }
                    // A wildcard only covers the single left-most label.
                    if (Strings.startsWith(stripped, "*.", false) && CharSequences.indexOfChar('*', 1, 4, stripped) == -1 && fqdn.length() >= stripped.length() && !"*.".equals(stripped)) {
                        String suffix = stripped.substring(1);
                        if (Strings.endsWith(fqdn, suffix, false)) {
                            // Example: pattern "*.example.com." gives suffix ".example.com." (13
                            // chars); for "foo.example.com." start is 3, then 2, and no dot lies
                            // at or before index 2, so it matches.
                            int start = fqdn.length() - suffix.length();
                            if (start <= 0) {
                                matches = true;
                                continue;
                            }
                            start--;
                            // For "a.b.example.com." a dot sits at index 1, so the wildcard would
                            // span two labels and the name is rejected.
                            if (StringsKt.lastIndexOf(fqdn, '.', start, false) == -1) {
                                matches = true;
                                continue;
                            }
                        }
                    }
                }
                matches = false;
            } while (!matches);
        }
        return true;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        int length = hostname.length();
        // Hosts with any non-ASCII character are refused outright.
        if (length != (int) Utf8.size(hostname)) {
            return false;
        }
        try {
            // Index 0 is the peer's own certificate; an SSLException, as when the peer is
            // unverified, rejects the host.
            Certificate certificate = session.getPeerCertificates()[0];
            return verifyHostname(hostname, (X509Certificate) certificate);
        } catch (SSLException e) {
            return false;
        }
    }
}
