// Stand-in for Minecraft's net.minecraft.world.food.FoodProperties.
package net.minecraft.world.food;

public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat, float eatSeconds) {
    public int eatDurationTicks() { return (int) (eatSeconds * 20); }

    public static class Builder {
        private int nutrition;
        private float modifier;
        private boolean always;

        public Builder nutrition(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public Builder saturationModifier(float modifier) {
            this.modifier = modifier;
            return this;
        }

        public Builder alwaysEdible() {
            always = true;
            return this;
        }

        /** Saturation is nutrition × modifier × 2; eating takes 1.6 s. */
        public FoodProperties build() {
            // Eating always takes 1.6 s here, since this builder has no fast() as Minecraft's has.
            return new FoodProperties(nutrition, nutrition * modifier * 2f, always, 1.6f);
        }
    }
}
