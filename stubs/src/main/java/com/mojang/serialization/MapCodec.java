// Stand-in for DataFixerUpper's MapCodec: decodes a value from the fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import java.util.function.Function;

public interface MapCodec<A> {
    A decode(JsonObject object);

    default <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        // from is ignored, so this stub cannot encode, unlike DataFixerUpper's xmap.
        return object -> to.apply(decode(object));
    }

    default Codec<A> codec() {
        return json -> decode(json.getAsJsonObject());
    }
}
