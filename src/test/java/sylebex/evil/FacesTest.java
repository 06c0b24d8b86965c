/*
 * Checks each embedded image by decoding it for a 300 by 300 size and a known centre colour, and
 * by walking its PNG chunks for valid CRCs ending at IEND.
 */
package sylebex.evil;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

class FacesTest {

  /** Decodes the array as a caller does, checks the size and returns the RGB of the face's centre. */
  private static int centreColour(byte[] png) throws Exception {
    BufferedImage image = ImageIO.read(new ByteArrayInputStream(png));
    assertEquals(300, image.getWidth());
    assertEquals(300, image.getHeight());
    // getRGB puts alpha in the top byte; masking keeps only red, green and blue.
    return image.getRGB(150, 150) & 0xFFFFFF;
  }

  @Test
  void evilIsARedFace() throws Exception {
    assertEquals(0xEF1422, centreColour(Evil.b));
  }

  @Test
  void notEvilIsAYellowFace() throws Exception {
    assertEquals(0xFCC800, centreColour(NotEvil.b));
  }

  @Test
  void sadIsAPaleYellowFace() throws Exception {
    assertEquals(0xFFFE7A, centreColour(Sad.b));
  }

  @Test
  void everyChunkCrcMatchesAndIendEndsTheArray() {
    byte[][] images = {Evil.b, NotEvil.b, Sad.b};
    for (byte[] png : images) {
      ByteBuffer buffer = ByteBuffer.wrap(png);
      // Chunks begin after the 8-byte PNG signature.
      int at = 8;
      String type;
      do {
        int length = buffer.getInt(at);
        type = new String(png, at + 4, 4, StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        // The CRC covers the type and data, not the length field.
        crc.update(png, at + 4, 4 + length);
        assertEquals(crc.getValue(), buffer.getInt(at + 8 + length) & 0xFFFFFFFFL, type + " at " + at);
        // Skips length, type and CRC, four bytes each, plus the data; a 13-byte IHDR advances 25.
        at += 12 + length;
      } while (!type.equals("IEND"));
      assertEquals(png.length, at);
    }
  }
}
