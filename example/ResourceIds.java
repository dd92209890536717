/*
 * Prints five generated resource ids in eight-digit hex, then shows that an index constant from
 * R.styleable picks, out of its int array, the value R.attr holds for the same attribute.
 */
import com.ixlevan.evermemo.R;

/** Takes ids from R as the app's code does, and reads one styleable attribute. */
public class ResourceIds {
    public static void main(String[] args) {
        System.out.printf("R.layout.activity_memo   = 0x%08x%n", R.layout.activity_memo);
        System.out.printf("R.string.app_name        = 0x%08x%n", R.string.app_name);
        System.out.printf("R.menu.start             = 0x%08x%n", R.menu.start);
        System.out.printf("R.id.content             = 0x%08x%n", R.id.content);
        System.out.printf("R.drawable.ic_launcher   = 0x%08x%n", R.drawable.ic_launcher);

        // The array holds attr ids, while the _plaColumnNumber constant is only a position in it,
        // so the line below prints both for comparison.
        int[] attrs = R.styleable.PinterestLikeAdapterView;
        int index = R.styleable.PinterestLikeAdapterView_plaColumnNumber;
        System.out.printf("PinterestLikeAdapterView[%d] = 0x%08x (R.attr.plaColumnNumber = 0x%08x)%n",
                index, attrs[index], R.attr.plaColumnNumber);
    }
}
