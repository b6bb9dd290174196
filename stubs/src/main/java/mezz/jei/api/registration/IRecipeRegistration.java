// Stand-in for JEI's recipe registration (a class here): keeps each info page.
package mezz.jei.api.registration;

import java.util.*;
import mezz.jei.api.ingredients.IIngredientType;
import net.minecraft.network.chat.Component;

public class IRecipeRegistration {
    public record InfoPage(List<?> ingredients, IIngredientType<?> type, List<Component> text) { }

    private final List<InfoPage> infoPages = new ArrayList<>();

    public <T> void addIngredientInfo(List<T> ingredients, IIngredientType<T> type, Component... text) {
        infoPages.add(new InfoPage(ingredients, type, List.of(text)));
    }

    /**
     * JEI's interface has no such getter; this one returns the live list.
     */
    public List<InfoPage> getInfoPages() { return infoPages; }
}
