// Stand-in for DataFixerUpper's Codec: decodes a value from JSON.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
    A decode(JsonElement json);

    default MapCodec<A> fieldOf(String name) {
        // A missing field passes null on, where DataFixerUpper gives an error result.
        return object -> decode(object.get(name));
    }
}
