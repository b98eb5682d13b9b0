// Stand-in for protobuf's ByteString (protobuf is not a dependency; the code names it
// protobuf.ByteString): an immutable byte sequence, as FirebaseComponents.escapeString reads it.
package protobuf;

public final class ByteString {
    private final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }
}
