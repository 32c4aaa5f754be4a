/*
 * Stand-in for the number-validation web service that DetailsInfoActivity asks, which is not
 * reachable here: a small HTTP server on this machine answering
 * GET /api/validate?access_key=...&number=<+dial code and number> with the JSON keys the app reads,
 * computed by Google's libphonenumber with its geocoder and carrier data. A number that does not
 * parse or is not valid answers valid false with empty strings.
 */
package validation;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class ValidationServer {

    /** Starts the server on the loopback address; port 0 takes a free port (see getAddress()). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/validate", ValidationServer::answer);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("Validation stand-in: http://127.0.0.1:" + server.getAddress().getPort()
                + "/api/validate?access_key=local&number=");
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String number = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("number=")) {
                number = URLDecoder.decode(pair.substring("number=".length()), StandardCharsets.UTF_8);
            }
        }
        byte[] body = validate(number).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String validate(String number) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            PhoneNumber parsed = util.parse(number, null);
            if (util.isValidNumber(parsed)) {
                return json(true, util.getNationalSignificantNumber(parsed),
                        new Locale("", util.getRegionCodeForNumber(parsed)).getDisplayCountry(Locale.ENGLISH),
                        PhoneNumberOfflineGeocoder.getInstance().getDescriptionForNumber(parsed, Locale.ENGLISH),
                        PhoneNumberToCarrierMapper.getInstance().getNameForNumber(parsed, Locale.ENGLISH),
                        util.getNumberType(parsed).name().toLowerCase(Locale.ROOT));
            }
        } catch (NumberParseException e) {
            // answered below as not valid
        }
        return json(false, "", "", "", "", "");
    }

    private static String json(boolean valid, String localFormat, String countryName, String location,
                               String carrier, String lineType) {
        return "{\"valid\":" + valid + ",\"local_format\":" + quote(localFormat)
                + ",\"country_name\":" + quote(countryName) + ",\"location\":" + quote(location)
                + ",\"carrier\":" + quote(carrier) + ",\"line_type\":" + quote(lineType) + "}";
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
