package net.valreren.greek.world;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SeaPickleBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * The generated temple complexes: Olympus, the Sky Sanctuary, Poseidon and the
 * Shrine of Hades. Each method builds its placed structure directly from the
 * shared {@link TempleBuilder} vocabulary.
 */
final class Temples {
    private Temples() {
    }

    private static final Direction N = Direction.NORTH;
    private static final Direction S = Direction.SOUTH;
    private static final Direction E = Direction.EAST;
    private static final Direction W = Direction.WEST;

    private static final BlockState AIR = Blocks.AIR.defaultBlockState();

    // --- The Temple of Olympus ---------------------------------------------

    /**
     * The largest temple: a peripteral quartz temple on a three-step stylobate,
     * footprint x -12..12, z -18..18. A walled cella holds Zeus's statue and the
     * main chest. With a 45% chance the temple is generated as a ruin, with
     * broken columns, decayed blocks, a partial roof and moss.
     */
    static void olympus(TempleBuilder b) {
        // nextFloat is in [0, 1), so this is true 45% of the time.
        boolean ruin = b.r.nextFloat() < 0.45f;

        BlockState sq = Blocks.SMOOTH_QUARTZ.defaultBlockState();
        BlockState qb = Blocks.QUARTZ_BRICKS.defaultBlockState();
        BlockState cq = Blocks.CHISELED_QUARTZ_BLOCK.defaultBlockState();
        BlockState qp = TempleBuilder.pillar(Blocks.QUARTZ_PILLAR, Direction.Axis.Y);
        BlockState cal = Blocks.CALCITE.defaultBlockState();
        BlockState dio = Blocks.DIORITE.defaultBlockState();
        BlockState roof = Blocks.WAXED_WEATHERED_CUT_COPPER.defaultBlockState();

        b.foundation(-12, -18, 12, 18, 16, Blocks.STONE_BRICKS.defaultBlockState());
        // The clearing comes after the foundation and reaches y = 24, above the top lightning rod
        // at y = 20.
        b.fill(-12, 0, -18, 12, 24, 18, AIR);

        // Stylobate: three graded steps, with a stairfront on the north end.
        for (int s = 0; s < 3; s++) {
            // Step s is inset s blocks on every side and lies at y = s. That runs from -12..12 ×
            // -18..18 at y 0 to -10..10 × -16..16 at y 2.
            b.fill(-12 + s, s, -18 + s, 12 - s, s, 18 - s, sq);
            for (int x = -4; x <= 4; x++) {
                // Stairs replace the front edge of each step (z = -18, -17, -16) for x -4..4.
                b.set(x, s, -18 + s, TempleBuilder.stairs(Blocks.SMOOTH_QUARTZ_STAIRS, S, false));
            }
        }

        // Checkered floor with a processional path of polished diorite.
        for (int x = -8; x <= 8; x++) {
            for (int z = -14; z <= 14; z++) {
                // + binds tighter than &, so this is (x + z) & 1, which gives the right parity for
                // negative sums too.
                b.set(x, 2, z, (x + z & 1) == 0 ? cal : Blocks.POLISHED_ANDESITE.defaultBlockState());
            }
        }
        for (int z = -14; z <= 10; z++) {
            b.set(0, 2, z, Blocks.POLISHED_DIORITE.defaultBlockState());
        }

        // Decay applies to the columns, entablature, roof and cella walls.
        b.decay = ruin ? 0.1 : 0.0;

        // The peristyle: columns at 3-block bays along the short ends...
        for (int x = -9; x <= 9; x += 3) {
            column(b, x, -15, 3, 10, ruin);
            column(b, x, 15, 3, 10, ruin);
        }
        // ...and along the long flanks.
        for (int z = -12; z <= 12; z += 3) {
            column(b, -9, z, 3, 10, ruin);
            column(b, 9, z, 3, 10, ruin);
        }

        // Entablature: an architrave course and a frieze band with chiseled triglyphs.
        for (int x = -10; x <= 10; x++) {
            for (int z = -16; z <= 16; z++) {
                b.ruin(x, 11, z, qb, dio);
            }
        }
        for (int x = -10; x <= 10; x++) {
            // x % 3 is 0 for negative multiples as well, so triglyphs fall at x = -9 … 9, over the
            // columns. The z loop below stops at ±15 to leave the corners to these rows.
            b.ruin(x, 12, -16, x % 3 == 0 ? cq : Blocks.CUT_SANDSTONE.defaultBlockState(), cal);
            b.ruin(x, 12, 16, x % 3 == 0 ? cq : Blocks.CUT_SANDSTONE.defaultBlockState(), cal);
        }
        for (int z = -15; z <= 15; z++) {
            b.ruin(-10, 12, z, z % 3 == 0 ? cq : Blocks.CUT_SANDSTONE.defaultBlockState(), cal);
            b.ruin(10, 12, z, z % 3 == 0 ? cq : Blocks.CUT_SANDSTONE.defaultBlockState(), cal);
        }

        // Ceiling inside the frieze.
        for (int x = -9; x <= 9; x++) {
            for (int z = -15; z <= 15; z++) {
                b.set(x, 12, z, sq);
            }
        }
        // Roof deck, then a gabled copper roof; a ruin keeps only part of it.
        for (int x = -11; x <= 11; x++) {
            for (int z = -17; z <= 17; z++) {
                b.ruin(x, 13, z, sq, null);
            }
        }
        // A ruin keeps the roof from z = -17 to a random end of 2..9; an intact temple runs it to
        // 17.
        int roofEnd = ruin ? 2 + b.r.nextInt(8) : 17;
        for (int z = -17; z <= roofEnd; z++) {
            for (int k = 0; k <= 5; k++) {
                int y = 14 + k;
                // Each course k rises one block and steps two in. Stairs sit at x = ±11, ±9 … ±1
                // on y 14..19, with full copper just inside them for k < 5.
                b.ruin(-11 + 2 * k, y, z, TempleBuilder.stairs(Blocks.WAXED_WEATHERED_CUT_COPPER_STAIRS, E, false), null);
                b.ruin(11 - 2 * k, y, z, TempleBuilder.stairs(Blocks.WAXED_WEATHERED_CUT_COPPER_STAIRS, W, false), null);
                if (k < 5) {
                    b.ruin(-10 + 2 * k, y, z, roof, null);
                    b.ruin(10 - 2 * k, y, z, roof, null);
                }
            }
            // This ridge block meets the two k = 5 stairs at x = ±1.
            b.set(0, 19, z, roof);
        }
        // The pediments: quartz triangles at the gable ends with a gold
        // centrepiece, crowned by lightning rods. A ruin keeps only the north one.
        for (int zz : ruin ? new int[]{-17} : new int[]{-17, 17}) {
            for (int k = 0; k <= 4; k++) {
                // Rows narrow by two each side per course, from x -9..9 at y 14 to -1..1 at y 18,
                // filling beneath the roof stairs.
                for (int x = -9 + 2 * k; x <= 9 - 2 * k; x++) {
                    b.set(x, 14 + k, zz, qb);
                }
            }
            // These overwrite the pediment's centre at y 15 and 16; the rod at y = 20 sits on the
            // ridge.
            b.set(0, 15, zz, Blocks.GOLD_BLOCK);
            b.set(-1, 15, zz, cq);
            b.set(1, 15, zz, cq);
            b.set(0, 16, zz, Blocks.LIGHTNING_ROD.defaultBlockState());
            b.set(0, 20, zz, Blocks.LIGHTNING_ROD.defaultBlockState());
        }

        // Cella walls: a smooth plinth course, a chiseled sandstone band and a
        // chiseled quartz top course.
        for (int y = 3; y <= 10; y++) {
            // Courses by height: y 3 smooth, y 7 chiseled sandstone, y 10 chiseled quartz, quartz
            // bricks otherwise. The z loop runs -10..11 so the corners come only from the x rows.
            BlockState s = y == 3 ? sq : y == 10 ? cq : y == 7 ? Blocks.CHISELED_SANDSTONE.defaultBlockState() : qb;
            for (int x = -6; x <= 6; x++) {
                b.ruin(x, y, -11, s, dio);
                b.ruin(x, y, 12, s, dio);
            }
            for (int z = -10; z <= 11; z++) {
                b.ruin(-6, y, z, s, dio);
                b.ruin(6, y, z, s, dio);
            }
        }
        b.decay = 0.0;

        // The cella entrance in the north wall, with a chiseled lintel.
        b.fill(-1, 3, -11, 1, 7, -11, AIR);
        b.fill(-1, 8, -11, 1, 8, -11, cq);

        // Inner quartz pillars along the cella, and a column either side of the entrance.
        for (int z = -7; z <= 5; z += 4) {
            b.fill(-3, 3, z, -3, 10, z, qp);
            b.fill(3, 3, z, 3, 10, z, qp);
        }
        // These stand between the front peristyle (z = -15) and the cella wall (z = -11). ruin is
        // false, so they are never broken.
        column(b, -4, -13, 3, 10, false);
        column(b, 4, -13, 3, 10, false);
        // Hanging lanterns on chains down the centre of the cella.
        for (int z = -6; z <= 4; z += 5) {
            b.set(0, 10, z, Blocks.CHAIN.defaultBlockState());
            b.set(0, 9, z, TempleBuilder.hanging(Blocks.LANTERN));
        }

        zeusStatue(b, sq, qb, cq, cal);

        // An altar before the statue, flanked by two braziers.
        b.fill(-1, 3, 4, 1, 3, 4, cq);

        // The main chest on the altar; offering chests inside the entrance.
        b.chest(0, 4, 4, N, "temple_of_olympus");
        b.brazier(-2, 3, 3, cq, Blocks.CAMPFIRE, 1);
        b.brazier(2, 3, 3, cq, Blocks.CAMPFIRE, 1);
        b.chest(-5, 3, -9, E, "temple_offerings");
        b.chest(5, 3, -9, W, "temple_offerings");

        // Braziers at the front corners of the stylobate and the peristyle.
        b.brazier(-12, 1, -18, qb, Blocks.CAMPFIRE, 2);
        b.brazier(12, 1, -18, qb, Blocks.CAMPFIRE, 2);
        b.brazier(-10, 3, -16, cq, Blocks.CAMPFIRE, 1);
        b.brazier(10, 3, -16, cq, Blocks.CAMPFIRE, 1);

        if (ruin) {
            // debris and moss on the temple floor
            for (int i = 0; i < 40; i++) {
                // x -10..10 and z -16..16 match the architrave footprint. A piece lands only on
                // open floor, air at y 3 over solid at y 2, and one in three is a slab.
                int x = b.r.nextInt(21) - 10, z = b.r.nextInt(33) - 16;
                if (!b.solid(x, 3, z) && b.solid(x, 2, z)) {
                    b.set(x, 3, z, b.r.nextInt(3) == 0 ? TempleBuilder.slab(Blocks.SMOOTH_QUARTZ_SLAB, false) : Blocks.MOSS_CARPET.defaultBlockState());
                }
            }
            // moss on the lowest step along the flanks
            for (int i = 0; i < 30; i++) {
                int x = b.r.nextInt(25) - 12, z = b.r.nextInt(37) - 18;
                // |x| > 10 keeps x = ±11 and ±12. At ±11 the second step usually fills y 1, so the
                // moss mostly lands on the x = ±12 ledge.
                if (!b.solid(x, 1, z) && b.solid(x, 0, z) && Math.abs(x) > 10) {
                    b.set(x, 1, z, Blocks.MOSS_CARPET.defaultBlockState());
                }
            }
        }
    }

    private static void column(TempleBuilder b, int x, int z, int y0, int y1, boolean ruin) {
        int top = y1;
        // ruin is tested first, so when it is false no random number is drawn for the column.
        if (ruin && b.r.nextFloat() < 0.3f) {
            // This is only reached for a ruin, with a 30% chance per column. With y0 = 3 and y1 =
            // 10 it is 5 + nextInt(5), a break height of 5..9, so a broken shaft is always shorter
            // than y1. The bound y1 - y0 - 2 must be positive or nextInt throws.
            top = y0 + 2 + b.r.nextInt(y1 - y0 - 2);
        }
        b.set(x, y0, z, Blocks.CHISELED_QUARTZ_BLOCK);
        for (int y = y0 + 1; y < Math.min(top, y1); y++) {
            b.set(x, y, z, TempleBuilder.pillar(Blocks.QUARTZ_PILLAR, Direction.Axis.Y));
        }
        if (top == y1) {
            b.set(x, y1, z, Blocks.CHISELED_QUARTZ_BLOCK);
        } else {
            // This clears from the break height up to y1, including anything placed there earlier.
            for (int y = top; y <= y1; y++) {
                b.set(x, y, z, AIR);
            }
            // and a drum tumbled to the floor beside the shaft
            int dx = b.r.nextBoolean() ? 1 : -1;
            if (!b.solid(x + dx, y0, z) && b.solid(x + dx, y0 - 1, z)) {
                b.set(x + dx, y0, z, TempleBuilder.pillar(Blocks.QUARTZ_PILLAR, Direction.Axis.X));
            }
        }
    }

    /** Seated Zeus: a quartz throne, a calcite figure with gold accents and a lightning rod in hand. */
    private static void zeusStatue(TempleBuilder b, BlockState sq, BlockState qb, BlockState cq, BlockState cal) {
        // throne: base, seat and tall back with gold finials
        b.fill(-3, 3, 7, 3, 3, 11, sq);
        b.fill(-2, 4, 8, 2, 4, 11, cq);
        b.fill(-2, 5, 11, 2, 9, 11, qb);
        b.set(-2, 10, 11, Blocks.GOLD_BLOCK);
        b.set(2, 10, 11, Blocks.GOLD_BLOCK);
        b.set(0, 10, 11, cq);
        // arm rests, lap and feet
        for (int z = 9; z <= 10; z++) {
            b.set(-2, 5, z, qb);
            b.set(2, 5, z, qb);
        }
        b.fill(-1, 5, 9, 1, 5, 10, sq);
        b.set(-1, 5, 8, cal);
        b.set(1, 5, 8, cal);
        // torso, shoulders and left arm
        b.fill(-1, 6, 10, 1, 7, 10, cal);
        b.fill(-2, 8, 10, 2, 8, 10, cal);
        b.set(-2, 7, 10, cal);
        b.set(-2, 6, 9, cal);
        // raised right arm, beard, head with gold crown, and the thunderbolt
        b.set(2, 9, 10, cal);
        b.set(0, 8, 9, Blocks.WHITE_WOOL);
        b.set(0, 9, 10, cal);
        b.set(0, 10, 10, Blocks.GOLD_BLOCK);
        b.set(2, 10, 10, Blocks.LIGHTNING_ROD.defaultBlockState());
        // lanterns flanking the statue
        b.set(-3, 4, 7, Blocks.SOUL_LANTERN.defaultBlockState());
        b.set(3, 4, 7, Blocks.SOUL_LANTERN.defaultBlockState());
    }

    // --- The Sky Sanctuary -------------------------------------------------

    /**
     * A floating island with a domed round temple, ringed by clouds, with a
     * spiral stair winding down. {@code groundBelow} is the local height below
     * which the stair stops.
     */
    static void sky(TempleBuilder b, int groundBelow) {
        BlockState sq = Blocks.SMOOTH_QUARTZ.defaultBlockState();
        BlockState qb = Blocks.QUARTZ_BRICKS.defaultBlockState();
        BlockState cq = Blocks.CHISELED_QUARTZ_BLOCK.defaultBlockState();

        // The island: an inverted cone of stone with a quartz and grass top layer.
        final int R = 13;
        for (int d = 0; d <= R; d++) {
            // The radius shrinks with depth: 13 at d = 0, about 7.7 at d = 7 and about 1.8 at d =
            // 13. ri pads it by a block for the scan square.
            double rd = R * Math.pow(1 - d / (double) (R + 1), 0.75);
            int ri = (int) Math.ceil(rd + 1);
            for (int x = -ri; x <= ri; x++) {
                for (int z = -ri; z <= ri; z++) {
                    // The random 0..1.3 only ever pushes cells outside rd, which gives a ragged
                    // edge.
                    double dist = Math.sqrt(x * x + z * z) + b.r.nextFloat() * 1.3;
                    if (dist > rd) {
                        continue;
                    }
                    BlockState s;
                    if (d == 0) {
                        s = dist < 10.5 ? sq : Blocks.GRASS_BLOCK.defaultBlockState();
                    } else if (d == 1 && dist >= 10.5) {
                        s = Blocks.DIRT.defaultBlockState();
                    } else {
                        // Out of 20: stone 8, calcite 5, andesite 4, tuff 2, gold ore 1.
                        int n = b.r.nextInt(20);
                        s = n < 8 ? Blocks.STONE.defaultBlockState()
                                : n < 13 ? Blocks.CALCITE.defaultBlockState()
                                : n < 17 ? Blocks.ANDESITE.defaultBlockState()
                                : n < 19 ? Blocks.TUFF.defaultBlockState()
                                : Blocks.GOLD_ORE.defaultBlockState();
                    }
                    b.set(x, -d, z, s);
                }
            }
        }
        // Flowers scattered around the grassy rim.
        for (int i = 0; i < 26; i++) {
            // A radius of 11..12.5 puts the flowers on the grass rim, outside the 10.5 quartz
            // disc.
            double a = b.r.nextDouble() * Math.PI * 2, rr = 11 + b.r.nextDouble() * 1.5;
            int x = (int) Math.round(Math.cos(a) * rr), z = (int) Math.round(Math.sin(a) * rr);
            Block[] flowers = {Blocks.OXEYE_DAISY, Blocks.CORNFLOWER, Blocks.AZURE_BLUET,
                    Blocks.LILY_OF_THE_VALLEY, Blocks.FERN};
            if (b.solid(x, 0, z) && !b.solid(x, 1, z)) {
                b.set(x, 1, z, flowers[b.r.nextInt(flowers.length)]);
            }
        }

        // Clouds of snow and wool hung below the island.
        for (int c = 0; c < 7; c++) {
            // Seven clouds sit a seventh of a turn apart, each shifted by up to one radian, at
            // radius 9, y -3..-10 and size 3 or 4.
            double a = c * Math.PI * 2 / 7 + b.r.nextDouble();
            int cx = (int) Math.round(Math.cos(a) * 9), cz = (int) Math.round(Math.sin(a) * 9);
            int cy = -3 - b.r.nextInt(8);
            cloud(b, cx, cy, cz, 3 + b.r.nextInt(2));
        }

        // Round temple floor with a quartz brick rim.
        for (int x = -9; x <= 9; x++) {
            for (int z = -9; z <= 9; z++) {
                double d = Math.sqrt(x * x + z * z);
                if (d <= 9.2) {
                    b.set(x, 1, z, d > 8.2 ? qb : ((x + z & 1) == 0 ? sq : Blocks.POLISHED_DIORITE.defaultBlockState()));
                }
            }
        }
        // twelve columns in a ring
        for (int i = 0; i < 12; i++) {
            double a = 2 * Math.PI * i / 12;
            // Radius 7.5 is rounded to whole blocks; the entablature ring at y = 10 (5.8..8.8)
            // covers every column top.
            int x = (int) Math.round(Math.cos(a) * 7.5), z = (int) Math.round(Math.sin(a) * 7.5);
            column(b, x, z, 2, 9, false);
        }
        // entablature ring and the dome
        for (int x = -9; x <= 9; x++) {
            for (int z = -9; z <= 9; z++) {
                double d = Math.sqrt(x * x + z * z);
                if (d >= 5.8 && d <= 8.8) {
                    b.set(x, 10, z, d > 7.9 ? cq : qb);
                }
            }
        }
        for (int y = 11; y <= 18; y++) {
            for (int x = -8; x <= 8; x++) {
                for (int z = -8; z <= 8; z++) {
                    // The 1.1 factor on height squashes the shell. On the axis only y = 17 passes
                    // (√(7² × 1.1) ≈ 7.34), and the y = 11 layer is the gold band.
                    double d = Math.sqrt(x * x + (y - 10) * (y - 10) * 1.1 + z * z);
                    if (d >= 6.9 && d <= 8.0) {
                        b.set(x, y, z, y == 11 ? Blocks.GOLD_BLOCK.defaultBlockState() : sq);
                    }
                }
            }
        }
        b.set(0, 18, 0, Blocks.GOLD_BLOCK);
        b.fill(0, 19, 0, 0, 21, 0, Blocks.LIGHTNING_ROD.defaultBlockState());
        // This replaces the dome's apex block at y = 17 and hangs from the gold block at y = 18.
        b.set(0, 17, 0, TempleBuilder.hanging(Blocks.LANTERN));

        // A small throne behind the central chest.
        b.fill(-2, 2, 2, 2, 2, 4, qb);
        b.set(0, 3, 3, TempleBuilder.stairs(Blocks.QUARTZ_STAIRS, S, false));
        b.fill(-1, 3, 4, 1, 6, 4, qb);
        b.set(0, 7, 4, Blocks.GOLD_BLOCK);
        b.set(-1, 7, 4, Blocks.LIGHTNING_ROD.defaultBlockState());
        b.set(1, 7, 4, Blocks.LIGHTNING_ROD.defaultBlockState());
        b.set(-1, 3, 3, cq);
        b.set(1, 3, 3, cq);

        // The main chest, four braziers around it and an offering chest.
        b.chest(0, 2, 0, N, "sky_sanctuary");
        for (int sx = -1; sx <= 1; sx += 2) {
            for (int sz = -1; sz <= 1; sz += 2) {
                // 4 * sz - 1 gives z = 3 and z = -5, so the braziers sit 3 and 5 blocks from the
                // chest.
                b.brazier(4 * sx, 2, 4 * sz - 1, cq, Blocks.CAMPFIRE, 1);
            }
        }
        b.chest(-3, 2, 5, S, "temple_offerings");

        // Eight quartz pillars topped with lightning rods around the rim.
        for (int i = 0; i < 8; i++) {
            // The π/8 offset sets the eight pillars between the compass axes, at radius 11.5 on
            // the grass rim.
            double a = 2 * Math.PI * i / 8 + Math.PI / 8;
            int x = (int) Math.round(Math.cos(a) * 11.5), z = (int) Math.round(Math.sin(a) * 11.5);
            b.fill(x, 1, z, x, 4, z, TempleBuilder.pillar(Blocks.QUARTZ_PILLAR, Direction.Axis.Y));
            b.set(x, 5, z, Blocks.LIGHTNING_ROD.defaultBlockState());
        }

        // A spiral slab stair around the island, descending until it hits
        // terrain below the island or passes the ground height.
        double a0 = -Math.PI / 2;
        for (int i = 0; i < 400; i++) {
            double a = a0 + i * 0.11;
            double h = -i * 0.5;
            // Each step drops half a block. i = 0 gives h = 0, y = -1 and a top slab; i = 1 gives
            // h = -0.5, y = -1 and a bottom slab; i = 2 gives y = -2 and a top slab. One turn is
            // 2π / 0.11 ≈ 57 steps, about 28.5 blocks down, and 400 steps reach at most y = -200.
            int y = (int) Math.floor(h - 0.5);
            boolean top = h == Math.floor(h);
            BlockState slab = TempleBuilder.slab(Blocks.SMOOTH_QUARTZ_SLAB, top);
            boolean hit = false;
            int px = Integer.MAX_VALUE, pz = 0; // the cell this step laid: where both radii round alike, not terrain
            // The two radii, 14.4 and 15.6, make the stair two blocks wide and keep it outside the
            // island's radius of 13.
            for (double rr = 14.4; rr <= 15.6; rr += 1.2) {
                int x = (int) Math.round(Math.cos(a) * rr), z = (int) Math.round(Math.sin(a) * rr);
                // Solid cells down to y = -14 are overwritten with slab, since the island itself
                // spans y 0..-13. Only a solid cell below that counts as terrain and ends the
                // stair.
                if (b.solid(x, y, z) && y < -14 && (x != px || z != pz)) {
                    hit = true;
                } else {
                    b.set(x, y, z, slab);
                }
                px = x;
                pz = z;
            }
            // a lantern post on the outer edge every 14 steps
            if (i % 14 == 8) {
                int x = (int) Math.round(Math.cos(a) * 16.4), z = (int) Math.round(Math.sin(a) * 16.4);
                if (!b.solid(x, y, z)) {
                    b.set(x, y, z, slab);
                    if (top) {
                        b.set(x, y + 1, z, Blocks.LANTERN);
                    }
                }
            }
            // The current step is laid before the break. With groundBelow = -40 the last step
            // placed is at y = -42.
            if (hit || y < groundBelow - 1) {
                break;
            }
        }
    }

    private static void cloud(TempleBuilder b, int cx, int cy, int cz, int r) {
        for (int x = -r - 1; x <= r + 1; x++) {
            for (int y = -2; y <= 2; y++) {
                for (int z = -r - 1; z <= r + 1; z++) {
                    // This is an ellipsoid with horizontal radius r and vertical radius √3. The
                    // random term raises the threshold up to 1.3 for a ragged surface.
                    double d = (x * x + z * z) / (double) (r * r) + (y * y) / 3.0;
                    if (d <= 1.0 + b.r.nextFloat() * 0.3 && !b.solid(cx + x, cy + y, cz + z)) {
                        b.set(cx + x, cy + y, cz + z, b.r.nextInt(4) == 0 ? Blocks.SNOW_BLOCK : Blocks.WHITE_WOOL);
                    }
                }
            }
        }
    }

    // --- The Temple of Poseidon --------------------------------------------

    /** A sunken prismarine temple with a copper statue of Poseidon, drowned spawners and coral. */
    static void poseidon(TempleBuilder b) {
        b.wet = true;
        BlockState pb = Blocks.PRISMARINE_BRICKS.defaultBlockState();
        BlockState dp = Blocks.DARK_PRISMARINE.defaultBlockState();
        BlockState pr = Blocks.PRISMARINE.defaultBlockState();
        BlockState qp = TempleBuilder.pillar(Blocks.QUARTZ_PILLAR, Direction.Axis.Y);
        BlockState cu = Blocks.WAXED_OXIDIZED_COPPER.defaultBlockState();

        b.foundation(-10, -14, 10, 14, 12, pb);
        b.fill(-10, 1, -14, 10, 20, 14, AIR);
        b.fill(-10, 0, -14, 10, 0, 14, pb);
        b.fill(-9, 1, -13, 9, 1, 13, dp);
        // entrance stairs on the north edge
        for (int x = -3; x <= 3; x++) {
            b.set(x, 1, -13, TempleBuilder.stairs(Blocks.PRISMARINE_BRICK_STAIRS, S, false));
        }
        // The checker overwrites the centre of the dark prismarine layer; the entrance stairs at z
        // = -13 lie outside it.
        for (int x = -7; x <= 7; x++) {
            for (int z = -11; z <= 11; z++) {
                b.set(x, 1, z, ((x + z & 1) == 0) ? dp : pb);
            }
        }

        b.decay = 0.2;
        // colonnades along the flanks and across the ends
        for (int z = -12; z <= 12; z += 3) {
            // Columns stand every 3 blocks on the flanks from z = -12 to 12. The end rows add x =
            // -4, 0, 4, so the corners come from the flanks.
            seaColumn(b, -8, z, qp);
            seaColumn(b, 8, z, qp);
        }
        for (int x = -4; x <= 4; x += 4) {
            seaColumn(b, x, -12, qp);
            seaColumn(b, x, 12, qp);
        }
        // prismarine roof band above the capitals
        b.decay = 0.45;
        for (int x = -9; x <= 9; x++) {
            for (int z = -13; z <= 13; z++) {
                // leave an opening above the statue
                if (Math.abs(x) > 4 || z < 4 || z > 10) {
                    b.ruin(x, 10, z, pb, pr);
                }
            }
        }
        // stepped dark prismarine pediment over the entrance
        for (int k = 0; k <= 4; k++) {
            for (int x = -9 + 2 * k; x <= 9 - 2 * k; x++) {
                b.ruin(x, 11 + k, -13, dp, pr);
            }
        }
        b.decay = 0.15;
        // cella walls
        for (int y = 2; y <= 9; y++) {
            for (int x = -5; x <= 5; x++) {
                b.ruin(x, y, -8, pb, pr);
                b.ruin(x, y, 10, pb, pr);
            }
            for (int z = -7; z <= 9; z++) {
                b.ruin(-5, y, z, pb, pr);
                b.ruin(5, y, z, pb, pr);
            }
        }
        b.decay = 0.0;
        // The doorway is cut after the cella walls so they do not refill it.
        b.fill(-1, 2, -8, 1, 5, -8, AIR); // cella doorway
        b.fill(-1, 6, -8, 1, 6, -8, Blocks.SEA_LANTERN.defaultBlockState());
        b.fill(-1, 2, 6, 1, 3, 8, dp); // statue base
        // the copper statue of Poseidon holding a lightning-rod trident
        b.set(-1, 4, 7, cu);
        b.set(1, 4, 7, cu);
        b.set(-1, 5, 7, cu);
        b.set(1, 5, 7, cu);
        b.fill(-1, 6, 7, 1, 7, 7, cu);
        b.fill(-2, 8, 7, 2, 8, 7, cu);
        b.set(-2, 7, 6, cu);
        b.set(0, 9, 7, cu);
        b.set(0, 8, 6, Blocks.WAXED_OXIDIZED_CUT_COPPER.defaultBlockState());
        b.set(0, 10, 7, Blocks.GOLD_BLOCK);
        b.set(2, 9, 7, cu);
        b.fill(3, 4, 7, 3, 12, 7, Blocks.LIGHTNING_ROD.defaultBlockState());
        // The crossbar overwrites the rod at (3, 11, 7), leaving three prongs at y 12.
        b.fill(2, 11, 7, 4, 11, 7, Blocks.WAXED_OXIDIZED_CUT_COPPER_SLAB.defaultBlockState());
        b.set(2, 12, 7, Blocks.LIGHTNING_ROD.defaultBlockState());
        b.set(4, 12, 7, Blocks.LIGHTNING_ROD.defaultBlockState());
        // altar in front of the statue
        b.fill(-1, 2, 4, 1, 2, 4, dp);
        // main chest on the altar, offering chests by the doorway, sea lanterns
        b.chest(0, 3, 4, N, "temple_of_poseidon");
        b.chest(-4, 2, -6, E, "temple_offerings");
        b.chest(4, 2, -6, W, "temple_offerings");
        b.set(-4, 2, 8, Blocks.SEA_LANTERN);
        b.set(4, 2, 8, Blocks.SEA_LANTERN);
        // drowned spawners between the colonnades and the cella
        b.spawner(-7, 2, 0, EntityType.DROWNED);
        b.spawner(7, 2, 0, EntityType.DROWNED);

        // corals, coral fans, seagrass and sea pickles on the floor
        Block[] coral = {Blocks.TUBE_CORAL_BLOCK, Blocks.BRAIN_CORAL_BLOCK, Blocks.BUBBLE_CORAL_BLOCK,
                Blocks.FIRE_CORAL_BLOCK, Blocks.HORN_CORAL_BLOCK};
        Block[] fans = {Blocks.TUBE_CORAL_FAN, Blocks.BRAIN_CORAL_FAN, Blocks.BUBBLE_CORAL_FAN,
                Blocks.FIRE_CORAL_FAN, Blocks.HORN_CORAL_FAN, Blocks.SEAGRASS};
        for (int i = 0; i < 70; i++) {
            int x = b.r.nextInt(21) - 10, z = b.r.nextInt(29) - 14;
            int y = 2 + b.r.nextInt(9);
            // Every try draws its position first, so all 70 consume random numbers. The range is x
            // -10..10, z -14..14, y 2..10.
            if (!b.water(x, y, z) || !b.solid(x, y - 1, z)) {
                continue;
            }
            // Out of 10: 2 coral blocks, 2 sea pickles of 1..4, and 6 fans or seagrass.
            int n = b.r.nextInt(10);
            if (n < 2) {
                b.set(x, y, z, coral[b.r.nextInt(coral.length)]);
            } else if (n < 4) {
                b.set(x, y, z, Blocks.SEA_PICKLE.defaultBlockState()
                        .setValue(SeaPickleBlock.PICKLES, 1 + b.r.nextInt(4)));
            } else {
                b.set(x, y, z, fans[b.r.nextInt(fans.length)]);
            }
        }
    }

    private static void seaColumn(TempleBuilder b, int x, int z, BlockState qp) {
        b.set(x, 2, z, Blocks.DARK_PRISMARINE);
        for (int y = 3; y <= 8; y++) {
            b.ruin(x, y, z, qp, Blocks.PRISMARINE.defaultBlockState());
        }
        b.ruin(x, 9, z, Blocks.SEA_LANTERN.defaultBlockState(), Blocks.PRISMARINE_BRICKS.defaultBlockState());
    }

    // --- The Shrine of Hades -----------------------------------------------

    /** Hades' shrine: a blackstone hall with soul-fire channels, a crying obsidian throne and wither skeleton spawners, entered from a forecourt on the north side. */
    static void hades(TempleBuilder b) {
        BlockState br = Blocks.POLISHED_BLACKSTONE_BRICKS.defaultBlockState();
        BlockState cr = Blocks.CRACKED_POLISHED_BLACKSTONE_BRICKS.defaultBlockState();
        BlockState pb = Blocks.POLISHED_BLACKSTONE.defaultBlockState();
        BlockState gb = Blocks.GILDED_BLACKSTONE.defaultBlockState();
        BlockState bas = TempleBuilder.pillar(Blocks.POLISHED_BASALT, Direction.Axis.Y);
        BlockState co = Blocks.CRYING_OBSIDIAN.defaultBlockState();

        // The main hall.
        b.foundation(-12, -16, 12, 16, 30, Blocks.BLACKSTONE.defaultBlockState());
        b.fill(-12, 0, -16, 12, 0, 16, br);
        b.fill(-12, 1, -16, 12, 16, 16, AIR);
        // the forecourt in front of the north wall
        b.foundation(-7, -24, 7, -17, 30, Blocks.BLACKSTONE.defaultBlockState());
        b.fill(-7, 0, -24, 7, 0, -17, pb);
        b.fill(-7, 1, -24, 7, 12, -17, AIR);
        // basalt posts topped with soul campfires along the forecourt
        for (int z = -24; z <= -18; z += 3) {
            b.fill(-7, 1, z, -7, 6, z, bas);
            b.fill(7, 1, z, 7, 6, z, bas);
            b.set(-7, 7, z, TempleBuilder.lit(Blocks.SOUL_CAMPFIRE));
            b.set(7, 7, z, TempleBuilder.lit(Blocks.SOUL_CAMPFIRE));
        }
        b.decay = 0.12;
        // walls with a basalt pilaster every 4 blocks
        for (int y = 1; y <= 14; y++) {
            for (int x = -12; x <= 12; x++) {
                // Pilasters stand where |x| or |z| is a multiple of 4, corners included. The z
                // loop stops at ±15 so the corners come from the x rows.
                b.ruin(x, y, -16, Math.abs(x) % 4 == 0 ? bas : br, cr);
                b.ruin(x, y, 16, Math.abs(x) % 4 == 0 ? bas : br, cr);
            }
            for (int z = -15; z <= 15; z++) {
                b.ruin(-12, y, z, Math.abs(z) % 4 == 0 ? bas : br, cr);
                b.ruin(12, y, z, Math.abs(z) % 4 == 0 ? bas : br, cr);
            }
        }
        b.decay = 0.0;
        // ceiling flecked with gilded blackstone, and crenellations
        for (int x = -12; x <= 12; x++) {
            for (int z = -16; z <= 16; z++) {
                // Java's % keeps the sign of x + z, but -5 % 5 is still 0, so gilded blocks fall
                // on every diagonal where x + z is a multiple of 5.
                b.set(x, 15, z, ((x + z) % 5 == 0) ? gb : pb);
            }
        }
        for (int x = -12; x <= 12; x += 2) {
            b.set(x, 16, -16, br);
            b.set(x, 16, 16, br);
        }
        for (int z = -14; z <= 14; z += 2) {
            b.set(-12, 16, z, br);
            b.set(12, 16, z, br);
        }
        // soul-fire beacons on the four corner towers
        for (int sx = -1; sx <= 1; sx += 2) {
            for (int sz = -1; sz <= 1; sz += 2) {
                // The towers overwrite the crenellation at each corner and rise to y 19, with the
                // campfire at y 20.
                b.fill(12 * sx, 16, 16 * sz, 12 * sx, 19, 16 * sz, bas);
                b.set(12 * sx, 20, 16 * sz, TempleBuilder.lit(Blocks.SOUL_CAMPFIRE));
            }
        }

        // entrance in the north wall, framed with gilded blackstone
        b.fill(-2, 1, -16, 2, 8, -16, gb);
        b.fill(-1, 1, -16, 1, 7, -16, AIR);
        // basalt gate posts with a gilded crossbar
        b.fill(-3, 1, -17, -3, 10, -17, bas);
        b.fill(3, 1, -17, 3, 10, -17, bas);
        b.fill(-3, 11, -17, 3, 11, -17, gb);
        // crying obsidian above the gate, skulls below the crossbar
        b.set(0, 12, -17, co);
        // The skulls face north, away from the wall at z = -16 that they hang on.
        b.set(-2, 9, -17, Blocks.SKELETON_WALL_SKULL.defaultBlockState().setValue(
                BlockStateProperties.HORIZONTAL_FACING, N));
        b.set(2, 9, -17, Blocks.SKELETON_WALL_SKULL.defaultBlockState().setValue(
                BlockStateProperties.HORIZONTAL_FACING, N));
        b.set(0, 9, -17, Blocks.SKELETON_WALL_SKULL.defaultBlockState().setValue(
                BlockStateProperties.HORIZONTAL_FACING, N));
        // soul-fire braziers either side of the gate
        b.brazier(-5, 1, -17, bas, Blocks.SOUL_CAMPFIRE, 2);
        b.brazier(5, 1, -17, bas, Blocks.SOUL_CAMPFIRE, 2);

        // hall floor with a polished central aisle
        for (int x = -11; x <= 11; x++) {
            for (int z = -15; z <= 15; z++) {
                b.set(x, 0, z, Math.abs(x) <= 2 ? pb : br);
            }
        }
        // soul-fire channels along the floor
        for (int z = -13; z <= 9; z++) {
            for (int x : new int[]{-6, -5, 5, 6}) {
                // Soul fire stays only on soul soil or soul sand, hence the soil course beneath
                // it.
                b.set(x, 0, z, Blocks.SOUL_SOIL);
                b.set(x, 1, z, Blocks.SOUL_FIRE);
            }
        }
        // two rows of basalt columns down the hall
        for (int z = -12; z <= 12; z += 4) {
            for (int x : new int[]{-9, 9}) {
                b.set(x, 1, z, gb);
                b.fill(x, 2, z, x, 13, z, bas);
                b.set(x, 14, z, gb);
            }
        }
        // soul lanterns hanging from the ceiling
        for (int z = -11; z <= 7; z += 6) {
            b.set(0, 14, z, Blocks.CHAIN.defaultBlockState());
            b.set(0, 13, z, Blocks.CHAIN.defaultBlockState());
            b.set(0, 12, z, TempleBuilder.hanging(Blocks.SOUL_LANTERN));
        }
        // the stepped dais at the south end
        b.fill(-4, 1, 10, 4, 1, 15, pb);
        b.fill(-3, 2, 11, 3, 2, 15, br);
        // the throne: a crying obsidian back topped with soul campfires
        b.fill(-1, 3, 14, 1, 8, 14, co);
        b.set(0, 9, 14, gb);
        b.set(-1, 9, 14, TempleBuilder.lit(Blocks.SOUL_CAMPFIRE));
        b.set(1, 9, 14, TempleBuilder.lit(Blocks.SOUL_CAMPFIRE));
        // throne arms
        b.set(-2, 3, 13, br);
        b.set(2, 3, 13, br);
        b.set(-2, 3, 12, br);
        b.set(2, 3, 12, br);

        // the seated blackstone figure of Hades, crowned with a soul campfire
        b.fill(-1, 3, 13, 1, 3, 13, pb);
        b.set(-1, 3, 12, Blocks.BLACKSTONE);
        b.set(1, 3, 12, Blocks.BLACKSTONE);
        b.fill(-1, 4, 13, 1, 5, 13, Blocks.BLACKSTONE.defaultBlockState());
        b.fill(-2, 6, 13, 2, 6, 13, pb);
        b.set(-2, 5, 12, Blocks.BLACKSTONE);
        b.set(2, 5, 12, Blocks.BLACKSTONE);
        b.set(0, 7, 13, Blocks.BLACKSTONE);
        b.set(0, 8, 13, TempleBuilder.lit(Blocks.SOUL_CAMPFIRE));
        // soul lanterns at the front of the dais
        b.set(-3, 3, 11, Blocks.SOUL_LANTERN);
        b.set(3, 3, 11, Blocks.SOUL_LANTERN);
        // the main chest on a gilded block before the dais, offering chests
        // near the south corners, and wither skeleton spawners in the hall
        b.set(0, 1, 8, gb);
        b.chest(0, 2, 8, N, "shrine_of_hades");
        b.chest(-10, 1, 12, E, "temple_offerings");
        b.chest(10, 1, 12, W, "temple_offerings");
        b.spawner(-3, 1, -2, EntityType.WITHER_SKELETON);
        b.spawner(3, 1, -2, EntityType.WITHER_SKELETON);
    }
}
