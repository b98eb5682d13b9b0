/*
 * Captures a full generic type at runtime, either from an anonymous subclass's type argument or
 * from an explicit Type, and keeps it in Gson's canonical form. Equality and hashing depend only
 * on that canonical type, and the hash is computed once.
 */
package app.typetoken;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
  public final Class<? super T> rawType;
  public final Type type;
  public final int hash;

  public TypeToken() {
    // Needs an anonymous subclass such as new TypeToken<List<String>>() {}; when created directly,
    // the superclass is a plain Class and the constructor throws.
    Type superclass = getClass().getGenericSuperclass();
    if (superclass instanceof Class) {
      throw new RuntimeException("Missing type parameter.");
    }
    this.type = $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
    this.rawType = (Class<? super T>) $Gson$Types.getRawType(type);
    this.hash = type.hashCode();
  }

  public TypeToken(Type type) {
    // A null type fails here with NullPointerException.
    this.type = $Gson$Types.canonicalize(Objects.requireNonNull(type));
    this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
    this.hash = this.type.hashCode();
  }

  @Override
  public final boolean equals(Object o) {
    // The subclass does not matter: two tokens are equal when their canonical types match.
    return o instanceof TypeToken<?>
        && $Gson$Types.equals(type, ((TypeToken<?>) o).type);
  }

  @Override
  public final int hashCode() {
    return hash;
  }

  @Override
  public final String toString() {
    return $Gson$Types.typeToString(type);
  }
}
