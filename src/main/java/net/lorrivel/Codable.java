package net.lorrivel;

import org.json.JSONObject;

/**
 * A record that reads and writes itself field by field through a Protocol, and as JSON under the
 * keys its field descriptors give.
 */
public interface Codable {

    void readFrom(Protocol protocol) throws CodecException;

    void writeTo(Protocol protocol) throws CodecException;

    void readJson(JSONObject json) throws CodecException;

    void writeJson(JSONObject json) throws CodecException;
}
