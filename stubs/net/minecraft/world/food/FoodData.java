// Stand-in for Minecraft's net.minecraft.world.food.FoodData.
package net.minecraft.world.food;

/** Food level 0..20 and saturation up to the food level (no hunger over time in the stand-in). */
public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5;

    public void eat(int nutrition, float saturation) {
        foodLevel = Math.min(20, foodLevel + nutrition);
        saturationLevel = Math.min(saturationLevel + saturation, foodLevel);
    }

    public int getFoodLevel() { return foodLevel; }

    public void setFoodLevel(int level) { foodLevel = level; }

    public boolean needsFood() { return foodLevel < 20; }
}
