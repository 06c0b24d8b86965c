/*
 * Decodes each of three in-memory images with ImageIO, prints its dimensions, then re-encodes it
 * as PNG into the folder named by the first argument.
 */
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import javax.imageio.ImageIO;
import sylebex.evil.Evil;
import sylebex.evil.NotEvil;
import sylebex.evil.Sad;

/** Decodes the PNG that Evil, NotEvil and Sad each hold, prints its size and writes it to a folder. */
public class ShowFaces {
  public static void main(String[] args) throws Exception {
    File folder = new File(args[0]);
    folder.mkdirs();
    String[] names = {"Evil", "NotEvil", "Sad"};
    // Kept index-aligned with names, which also supply each output file name.
    byte[][] images = {Evil.b, NotEvil.b, Sad.b};
    for (int i = 0; i < names.length; i++) {
      BufferedImage image = ImageIO.read(new ByteArrayInputStream(images[i]));
      System.out.println(names[i] + " " + image.getWidth() + "x" + image.getHeight());
      ImageIO.write(image, "png", new File(folder, names[i] + ".png"));
    }
  }
}
