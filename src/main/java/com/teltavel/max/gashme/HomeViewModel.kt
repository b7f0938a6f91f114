/*
 * Supplies a fixed catalogue of Minecraft add-ons, mods, texture packs and skins, built in memory
 * from string literals, and starts file downloads for them. getModeTypeList picks one of four
 * builder methods by an exact category key and copies that builder's result into a new list. Every
 * call therefore yields freshly built Mod objects, and no state is shared between calls or
 * callers. Each builder adds its entries in a fixed order, and callers receive them in that order.
 * downloadMod passes a URL to restProvider and relays each non-null body through a new
 * MutableLiveData, registering its observer with observeForever, which requires the main thread.
 */
package com.teltavel.max.gashme

import android.content.Context

import androidx.lifecycle.MutableLiveData

import okhttp3.ResponseBody

/**
 * Declares no fields of its own; the Context is passed unchanged to the BaseViewModel constructor,
 * and all catalogue data lives in local lists rebuilt on each call.
 */
class HomeViewModel(context: Context) : BaseViewModel(context) {

    fun login() {


    }

    /**
     * Maps a category key to its catalogue list. Matching is exact and case-sensitive, and only
     * three keys are recognized: "addons", "textures" and "mods". Every other value falls into the
     * else branch and returns the skins, including "skins" itself, an empty string, or a
     * differently cased key such as "Addons". Example: "mods" yields the 7 furniture entries,
     * while "Mods" yields the 3 skin entries. The result is never empty, because every branch adds
     * a builder list holding at least three entries.
     */
    fun getModeTypeList(type: String): ArrayList<Mod> {
        // A new list per call. The builder's list is copied into it, so a caller that adds,
        // removes or reorders entries affects neither other callers nor later calls.
        val returnList = ArrayList<Mod>()
        // The string is compared by equality against each branch in turn, and no two branch keys
        // overlap, so at most one named branch can match a given value.
        when (type) {
            "addons" -> {
                // Adds 6 entries, in the order getListAddons creates them.
                returnList.addAll(getListAddons())
            }
            "textures" -> {
                // Adds 4 entries: two entries carrying .mcworld files, followed by two carrying
                // .mcpack files.
                returnList.addAll(getListTextures())
            }
            "mods" -> {
                // Adds 7 entries, whose files are .mcpack, .mcaddon or .mcworld.
                returnList.addAll(getListMods())
            }
            else -> {
                // Default branch, reached by any key not matched above; it always adds the 3 skin
                // entries, so an unrecognized key never produces an empty list.
                returnList.addAll(getListSkins())
            }
        }
        // The builder's order is preserved, so index positions stay the same between calls with
        // the same key as long as the literals are unchanged.
        return returnList
    }

    /**
     * Builds the six add-on entries from literals on every call; nothing is cached, so each call
     * allocates new Mod objects. Every entry passes five arguments by position: a title, a long
     * description that uses \n for line breaks, one image address, an array of further image
     * addresses, and an array holding exactly one file address. Changing the argument order in any
     * entry would silently put values in the wrong slots, because four of the five are plain
     * strings or string arrays.
     */
    fun getListAddons(): ArrayList<Mod> {
        // Insertion order here is exactly the order returned by getModeTypeList("addons").
        val returnList = ArrayList<Mod>()

        // Four extra images with mixed .jpg, .jpeg and .gif extensions; the single file is a
        // .mcaddon archive.
        returnList.add(Mod("Bridge",
                "The addon allows you to build realistic and detailed bridges in Minecraft PE. " +
                        "What does a regular bridge in Minecraft look like? " +
                        "Probably a straight line of blocks that doesn't even look good. " +
                        "A proper bridge should have weight distribution to not fall off from the wind blowing. " +
                        "This addon features 9 bridges from different materials that can serve as a bridge or decoration.\n\n" +
                        "Main features:\nOak Wood Bridge\nSpruce Wood Bridge\nOak Wood Bridge\nDark Oak Wood Bridge\nJungle Wood Bridge\nAcacia Wood Bridge\nCrimson Wood Bridge\nWarped Wood Bridge\nBamboo Bridge\n\n" +
                        "How to install addons:\nDownload addon straight from your device\nFind and open .mcpack or .mcworld files that you download earlier\nClick on it to start importing into Minecraft Pocket Edition\nOpen the game" +
                        "\nCreate a new world or edit an existing world\nScroll down to the Add-ons section and select the ones you want to apply" +
                        "\nMake sure to enable all \"Experimental Gameplay\" options",
                "http://modfiles.example/modmax/addon/bridge/1.jpg", arrayOf(
                "http://modfiles.example/modmax/addon/bridge/2.jpg",
                "http://modfiles.example/modmax/addon/bridge/3.jpeg",
                "http://modfiles.example/modmax/addon/bridge/4.jpg",
                "http://modfiles.example/modmax/addon/bridge/5.gif"
        ), arrayOf("http://modfiles.example/modmax/addon/bridge/bridge.mcaddon")))

        // The folder name's space is written as %20 in all six addresses of this entry, so those
        // literals are already percent-encoded. The entry has four extra images and one .mcpack
        // file.
        returnList.add(Mod("Resource generators",
                "Resource generator addon resolves the problem of resource shortage in Minecraft PE 1.19.0 forever. "
                        + "Generators will be working tirelessly making: ore, food, and building material. " +
                        "They don't require any fuel or attention, so you can deal with the more important stuff.\n" +
                        "How to create generators:\nTo make a Resource generator, you will need to collect some rare materials. " +
                        "Those rare materials are used in crafting the Core, and you need 8 of those to create a generator. " +
                        "On the image, you can see Gunpowder Generator crafting recipe. " +
                        "Put a different item in the center, and the machine will be generating this item instead.\n" +
                        "The list of supported items to generate:\nCarrot, Potato-String, Beetroot, Apple, Cactus, Ender Pearl, Wheat, Sugar Cane, Golden Apple, Enchanted Golden Apple, " +
                        "Sea Lantern, Block of Gold, Totem, Copper Ore, Amethyst Block, Amethyst Shard, Netherite ingot, Leaves, Nether Brick Block, Glass, Obsidian, Glowstone, Bone Block, " +
                        "Bone, Blaze Rod, Dirt, Snow, Gravel, Stone, Grass Block, Diamond Ore, Gold Ore, Redstone Ore, Iron Ore, Emerald Ore, Quartz Ore, Lapis Ore, Cobblestone, Sand, Oak Log, " +
                        "Gunpowder, Rotten flesh, Chicken, Beef, Porkchop, Melon Block, Pumpkin, Netherrack, Blackstone, Diamond Block, Iron Block, Emerald Block, Calcite\n\n" +
                        "How to install addons:\nDownload addon straight from your device\nFind and open .mcpack or .mcworld files that you download earlier\nClick it to import it into Minecraft Pocket Edition\nOpen the game\nCreate a new world or edit an existing world\nScroll down to the Add-ons section and select the ones you want to apply\nMake sure to enable \"Experimental\" game features in the world settings\nIn case there is something wrong with textures, install Block Geo Fixer",
                "http://modfiles.example/modmax/addon/Resource%20generators/1.jpg",
                arrayOf("http://modfiles.example/modmax/addon/Resource%20generators/2.png",
                        "http://modfiles.example/modmax/addon/Resource%20generators/3.png",
                        "http://modfiles.example/modmax/addon/Resource%20generators/4.jpg",
                        "http://modfiles.example/modmax/addon/Resource%20generators/5.jpg"),
                arrayOf("http://modfiles.example/modmax/addon/Resource%20generators/core.mcpack")))

        // Only two extra images. The description lists the zombie kinds one per line, using \n
        // separators, and the entry has one .mcpack file.
        returnList.add(Mod("True Zombie Survival",
                "Could you withstand a world where hordes of zombies have taken over everything? " +
                        "Scavenge abandoned buildings for food, meds, and ammunition. " +
                        "Your gun is your best and most trustworthy friend. " +
                        "Be prepared to clatch in a fight with dozens of new types of zombies. " +
                        "Some have simply become faster, and some can explode like creepers.\n" +
                        "What are zombies in a nutshell? " +
                        "It's regular people that have been infected with a virus. " +
                        "It would be logical to have zombies that look like doctors, " +
                        "police officers, or citizens in that case.\n" +
                        "Walker Zombie\n" +
                        "Crawler Zombie\n" +
                        "Runner Zombie\n" +
                        "Male Survivor Zombie\n" +
                        "Female Survivor Zombie\n" +
                        "Soldier Zombie\n" +
                        "Swimmer Zombie\n" +
                        "Spirit Zombie\n" +
                        "Experiment Zombie\n" +
                        "Miner Zombie\n" +
                        "Lumberjack Zombie\n" +
                        "Gang Member Zombie\n" +
                        "Armored Zombie\n" +
                        "Frozen Zombie\n" +
                        "Eskimo Zombie\n" +
                        "Swamp Zombie\n" +
                        "Reaper Zombie\n" +
                        "Nether Zombie\n" +
                        "Ender Zombie\n" +
                        "Doctor Zombie\n" +
                        "Zombie Horde is a phenomenon of those brainless creatures acting like a whole, like some kind of hive mind. " +
                        "They walk in the same direction, driven by an unseen force, destroying everything on their way.\n" +
                        "If humans can become zombies, animals should too. Zombie dogs have been a thing for quite a long time, " +
                        "but how about zombie cows? All animals inhabiting Minecraft will become subject to a zombie virus.\n" +
                        "What's new:\n" +
                        "Wooden armor\n" +
                        "Fishing now can provide you with additional items.\n" +
                        "You can now craft a Sleeping Bag.\n" +
                        "Air Spray added.\n" +
                        "Many items cannot be found in chests anymore, only crafted.",
                "http://modfiles.example/modmax/addon/true/1.jpg",
                arrayOf("http://modfiles.example/modmax/addon/true/2.jpg",
                        "http://modfiles.example/modmax/addon/true/3.jpg"),
                arrayOf("http://modfiles.example/modmax/addon/true/zombie.mcpack")))



        // Three extra images and one .mcpack file. The description embeds in-game slash commands
        // as plain text inside the literal.
        returnList.add(Mod("Better Glass",
                "Better Glass addon makes the glass in Minecraft PE much more clear and borderless. " +
                        "Let's say I want to build a modern house with big windows, but it's going to end up looking " +
                        "ugly and all because of glass. Borders between glass panes and particles on the surface " +
                        "make vanilla glass unusable. There are four types of textures for the glass in this addon - " +
                        "you can switch between them in the Resource pack settings. The new glass is a separate entity " +
                        "from vanilla glass, and it can be obtained from the Creative Inventory.\n" +
                        "How to fix problems:\nIf you're playing on mobile and glass won't connect properly, " +
                        "use this command - /function remove_detector\nOn Xbox there is a bug with textures\nThe full list " +
                        "of commands: /function clear_cache, /function show_detector, /function hide_detector , /function get_glass_pane\n" +
                        "If you've got your glass panes from Creative mode, it won't be following directions. " +
                        "Craft your glass panes or get them via commands.\n" +
                        "What's the difference between versions\n" +
                        "There are now two versions of the addon - Scripted and non-scripted. " +
                        "The first one will require more resources from your device to work, but it is better. " +
                        "Non-scripted version is lighter, but it doesn't connect Glass panels to all blocks properly.",
                "http://modfiles.example/modmax/addon/bet/1.jpg",
                arrayOf("http://modfiles.example/modmax/addon/bet/2.jpg",
                        "http://modfiles.example/modmax/addon/bet/3.jpg",
                        "http://modfiles.example/modmax/addon/bet/4.jpg"),
                arrayOf("http://modfiles.example/modmax/addon/bet/glass.mcpack")))

        // Three extra images and one .mcaddon file. The blank line after the description is layout
        // only; the next argument is still the single image address.
        returnList.add(Mod("Vampire",
                "Become a powerful vampire, a nocturnal creature thirsty for blood in Minecraft PE. " +
                        "But beware, not everyone is happy about the whole vampire situation, and they go " +
                        "for a hunt. Use your supernatural powers to fight the vampire hunters and become a " +
                        "ruler of the Minecraft world.\n" +
                        "Main features:\n" +
                        "Vampire Cow\n" +
                        "Vampire Villager\n" +
                        "Vampire\n" +
                        "Dark Salesmen\n" +
                        "Lumberjack\n" +
                        "Black Forest\n" +
                        "Priest - sells some cool outfits.\n" +
                        "Coins - used to trade with hunters.\n" +
                        "Vampiric Potion - gives you an effect of Residence III, Regeneration III, Absorption III, and Night Vision.\n" +
                        "Curse of the Moon - can be used to transform into a Werewolf.\n" +
                        "Use milk to update expired vampire effects on your character.\n" +
                        "To become a vampire you need first to create a Ritual table. " +
                        "It can be created by combining 8 Vampire Teeth and a Crafting Table. " +
                        "To turn yourself into a vampire, you need to interact with a Ritual table.\n" +
                        "Now that you've become a 1 level vampire, you will face some pros and cons. " +
                        "Your reflexes become quick, you run faster, and jump higher only to find out that you're now " +
                        "burning during daylight and thirsty for blood.\n" +
                        "Bite some mobs to get blood and drink it to restore health. " +
                        "You can also store blood in glass bottles. Take an Iron Sword and find a villager, " +
                        "now take out his heart, you will need this to upgrade your powers. " +
                        "Sacrifice the heart on the Ritual table to become a Vampire level 2.\n" +
                        "The next step involves hunting a mob called Dark Salesman. " +
                        "He appears only in the new biome called Dark Forest at night. " +
                        "Fight the monster to get a Gold Tooth and sacrifice it on the table - and now you're level 3.\n" +
                        "The last step of becoming Vampire Lord is a boss fight. " +
                        "Go to Nether Stronghold and collect the soul of Vampire King. " +
                        "Sacrifice the soul to unleash all of your vampire powers.\n" +
                        "At the maximum vampire or werewolf level, you can choose to become a hybrid of the two. " +
                        "If you're a werewolf use the Vampire Queen's soul at the Ritual table. " +
                        "If you're a vampire use the Red moon curse at the Ritual table.",

                "http://modfiles.example/modmax/addon/vam/1.jpg",
                arrayOf("http://modfiles.example/modmax/addon/vam/2.jpg",
                        "http://modfiles.example/modmax/addon/vam/3.jpg",
                        "http://modfiles.example/modmax/addon/vam/4.jpg"),
                arrayOf("http://modfiles.example/modmax/addon/vam/vampire.mcaddon")))

        // Four extra images and one .mcpack file. The escaped quotes inside the description are
        // part of the text shown to the user.
        returnList.add(Mod("Real life animals",
                "This addon adds real-life animals into Minecraft PE to diversify the in-game ecosystem. " +
                        "The addon adds 100 different mobs, both their looks and behavior are done from scratch, " +
                        "creating a unique gameplay experience that cannot be achieved on the vanilla client. " +
                        "Instead of waiting for developers to add new mobs, you can do it now using this mod.\n" +
                        "The addon does not replace any original mobs, so you can continue your journey as per usual. " +
                        "But I strongly recommend you to create a new world to make sure all animals spawned.\n" +
                        "You can use Elephant, Ostrich, and Camel as a mount - by taming them first and equipping a saddle on them.\n" +
                        "How to install addons:\n" +
                        "Download addon into your device\n" +
                        "Find and open .mcpack or .mcworld files that you download earlier\n" +
                        "Click on it to start importing into Minecraft Pocket Edition\n" +
                        "Open the game\n" +
                        "Create new or edit an existing world\n" +
                        "Scroll down to the Add-ons section and select the ones you want to apply\n" +
                        "Make sure to enable \"Experimental gameplay\" in the settings\n" +
                        "Install Block Geo fixer for version 1.18.12 and higher",

                "http://modfiles.example/modmax/addon/real/1.jpg",
                arrayOf("http://modfiles.example/modmax/addon/real/2.jpg",
                        "http://modfiles.example/modmax/addon/real/3.jpg",
                        "http://modfiles.example/modmax/addon/real/4.jpg",
                        "http://modfiles.example/modmax/addon/real/5.jpg"),
                arrayOf("http://modfiles.example/modmax/addon/real/world.mcpack")))

        // Six entries in insertion order. The list is new on each call, so the caller may modify
        // it freely.
        return returnList
    }

    /**
     * Builds the seven entries returned for the "mods" key. All of them are furniture packs or a
     * furniture map, and their addresses use a different top-level folder from the entries in the
     * other three builders. As elsewhere, each entry passes exactly one file address in its last
     * array.
     */
    fun getListMods(): ArrayList<Mod> {
        // Fresh per call; getModeTypeList copies this list again, so the entries reach the caller
        // through two separate lists that hold the same Mod objects.
        val returnList = ArrayList<Mod>()

        // Four extra images and one .mcpack file.
        returnList.add(Mod("Furniture 3D",
                "Furnicraft 3D Mod adds detailed models of furniture into MCPE that can be used to sit on. " +
                        "You can place furniture wherever you want, but some of it can be accidentally moved by the " +
                        "character when you step on it. You will be able to sit on a couch and rotate it, " +
                        "but some items are not available for interaction. Decorate your living room with " +
                        "a cool TV set and watch your favorite shows. You can find men and women in villages " +
                        "- they are replacing regular villagers. To get into a relationship, first, " +
                        "you need to become a friend with your object of interest. You can level up your friendship by trading.",
                "http://modfiles.example/Modbed/furn/Furniture3D/1.jpg",
                arrayOf("http://modfiles.example/Modbed/furn/Furniture3D/2.jpg",
                        "http://modfiles.example/Modbed/furn/Furniture3D/3.jpg",
                        "http://modfiles.example/Modbed/furn/Furniture3D/4.jpg",
                        "http://modfiles.example/Modbed/furn/Furniture3D/5.jpg"),
                arrayOf("http://modfiles.example/Modbed/furn/Furniture3D/furnitureb.mcpack")))

        // Three extra images and one .mcaddon file.
        returnList.add(Mod("Gooblicraft furniture",
                "Gooblicraft furniture addon has everything it takes to create a nice and cozy spot in a virtual Minecraft home. " +
                        "Decorate a house with soft chairs, put a floor lamp next to it and enjoy every minute of the time spent there. " +
                        "More than a hundred items are featured in the add-on, providing enough freedom in decorating process. " +
                        "Personally, I admire Gooblicraft for its pastel colors and anime-style vibes.",
                "http://modfiles.example/Modbed/furn/goblicraft/1.jpg",
                arrayOf("http://modfiles.example/Modbed/furn/goblicraft/2.jpg",
                        "http://modfiles.example/Modbed/furn/goblicraft/3.jpg",
                        "http://modfiles.example/Modbed/furn/goblicraft/4.jpg"),
                arrayOf("http://modfiles.example/Modbed/furn/goblicraft/gooblicraft-add-on-v2.mcaddon")))

        // Five extra images. The description is a newline-separated list of blocks, and its
        // embedded quotes are escaped inside the literal.
        returnList.add(Mod("Loled Furniture",
                "Looking for a beautiful and modern furniture addon? You're in the right place!\n" +
                        "Loled Furniture adds over 200 blocks and several of these blocks are functional!\n" +
                        "Armchair (And its color variations)\n" +
                        "Curtain (And its color variations)\n" +
                        "TV stand\n" +
                        "TV (It is functional, uses the \"Control\" item to use the TV)\n" +
                        "Sofa (And its color variations)\n" +
                        "Bathroom mirror\n" +
                        "Shower\n" +
                        "Bathroom sink\n" +
                        "Toilet\n" +
                        "Toilet paper\n" +
                        "Bathtub\n" +
                        "Dining table (Has connection system)\n" +
                        "Bar stool (can you sit)\n" +
                        "Chairs (And its color variations, can you sit)\n" +
                        "Kitchen cabinet (It is functional)\n" +
                        "Microwave (It is functional)\n" +
                        "Coffee machine (It is functional)\n" +
                        "Kitchen cooktop (It is functional)\n" +
                        "Kitchen dish (It is functional)\n" +
                        "Fridge (It is functional)\n" +
                        "Pan\n" +
                        "Kitchen sink\n" +
                        "Kitchen stand\n" +
                        "Stove (It is functional)\n" +
                        "Kitchen trash can (It is functional)\n" +
                        "Monitor (It is functional)\n" +
                        "JBL (It is functional)\n" +
                        "Arcade (It is functional)\n" +
                        "CPU gamer\n" +
                        "Gaming chair (can you sit)\n" +
                        "PS5 (There is interaction)\n" +
                        "PS2\n" +
                        "Xbox Series X\n" +
                        "Xbox Classic\n" +
                        "Notebook\n" +
                        "Phone support (There is interaction, use \"LOLPhone\" to interact with this block)",
                "http://modfiles.example/Modbed/furn/loled/1.jpg",
                arrayOf("http://modfiles.example/Modbed/furn/loled/2.jpg",
                        "http://modfiles.example/Modbed/furn/loled/3.jpg",
                        "http://modfiles.example/Modbed/furn/loled/4.jpg",
                        "http://modfiles.example/Modbed/furn/loled/5.jpg",
                        "http://modfiles.example/Modbed/furn/loled/6.jpg"),
                arrayOf("http://modfiles.example/Modbed/furn/loled/lf-season-3-part-1-official.mcaddon")))

        // Six extra images, all .png, and one .mcworld file, the only world file in this builder.
        returnList.add(Mod("Loled Furniture Map",
                "Map (City)\n" +
                        "Loled Furniture also has an awesome map to improve the addon experience.\n" +
                        "New blocks and items\n" +
                        "Cinema:\n" +
                        "Cinema armchair\n" +
                        "Cinema lamp\n" +
                        "Cinema screen\n" +
                        "Popcorn (Item - Food)\n" +
                        "Pizzeria:\n" +
                        "Pizza box\n" +
                        "Pizza box stacked",
                "http://modfiles.example/Modbed/furn/loledmap/1.jpg",
                arrayOf("http://modfiles.example/Modbed/furn/loledmap/2.png",
                        "http://modfiles.example/Modbed/furn/loledmap/3.png",
                        "http://modfiles.example/Modbed/furn/loledmap/4.png",
                        "http://modfiles.example/Modbed/furn/loledmap/5.png",
                        "http://modfiles.example/Modbed/furn/loledmap/6.png",
                        "http://modfiles.example/Modbed/furn/loledmap/7.png"),
                arrayOf("http://modfiles.example/Modbed/furn/loledmap/loled-furniture-s3-part-2-map.mcworld")))

        // Five extra images and one .mcaddon file.
        returnList.add(Mod("Modern 3D",
                "Modern Furniture is a decoration add-on prepared both for a survival world and for a creative game.\n" +
                        "\n" +
                        "The addon brings more than 420 furniture with color variants and much more!\n" +
                        "\n" +
                        "What is it about?\n" +
                        "\n" +
                        "The addon is about a collection of modern furniture to decorate your home, the addon has the purpose of not being so modern (not going beyond the parameters such as complex electronic devices or mechanics that break the game) or wanting to saturate your house with polygons, which be at the end of everything simple and beautiful.\n" +
                        "\n" +
                        "How is it acquired?\n" +
                        "\n" +
                        "It is mainly acquired by putting clay balls in the stone cutter, with absolutely all the furniture." +
                        "What types of furniture ",
                "http://modfiles.example/Modbed/furn/modern/1.jpg",
                arrayOf("http://modfiles.example/Modbed/furn/modern/2.jpg",
                        "http://modfiles.example/Modbed/furn/modern/3.jpg",
                        "http://modfiles.example/Modbed/furn/modern/4.jpg",
                        "http://modfiles.example/Modbed/furn/modern/5.jpg",
                        "http://modfiles.example/Modbed/furn/modern/6.jpg"),
                arrayOf("http://modfiles.example/Modbed/furn/modern/Modern Furniture RP V23.mcaddon")))

        // Six extra images, all .jpeg, after a .jpg image in the single-image slot; one .mcpack
        // file.
        returnList.add(Mod("Remon Furniture V5.0",
                "More than 250 pieces of modern and functional furniture and more than 16 beautiful " +
                        "and attractive colors. You can furnish your home in the way you want, " +
                        "believe me, you will love it\n" +
                        "\n" +
                        "Hello, and finally now you can enjoy with the new modern furniture, which " +
                        "comes with more than 250 functional and realistic pieces of furniture with " +
                        "realistic sound effects. You can cook, sit, watch TV, eat and more. " +
                        "All the furniture is functional and certainly not completed yet. " +
                        "There will be more updates. You will see below how to use the furniture and download and instructions",
                "http://modfiles.example/Modbed/furn/remon/1.jpg",
                arrayOf("http://modfiles.example/Modbed/furn/remon/2.jpeg",
                        "http://modfiles.example/Modbed/furn/remon/3.jpeg",
                        "http://modfiles.example/Modbed/furn/remon/4.jpeg",
                        "http://modfiles.example/Modbed/furn/remon/5.jpeg",
                        "http://modfiles.example/Modbed/furn/remon/6.jpeg",
                        "http://modfiles.example/Modbed/furn/remon/7.jpeg"),
                arrayOf("http://modfiles.example/Modbed/furn/remon/remon-furniture-r-v5_0.mcpack")))

        // Five extra .png images after a .jpg image in the single-image slot, and one .mcaddon
        // file. The title uses plain letters, while the description uses the accented spelling.
        returnList.add(Mod("Umak Furniture++",
                "The sequel to the Umäk Furniture - Living Room addon! This addon " +
                        "adds stuff that you'd usually find in your living room, only this " +
                        "time, I've added stuff that wasn't added to the first Umäk Furniture " +
                        "addon such as ceiling fans and dining tables.\n" +
                        "About this addon\n" +
                        "Originally, I planned on just updating the original addon but then, " +
                        "I was afraid that it would be too heavy for low end device users. " +
                        "So I made it into a seperate pack\n" +
                        "Functions\n" +
                        "Ceiling fan, small fan and tall fan - Has spinning animations\n" +
                        "Microwave and stove - Can cook certain raw food\n" +
                        "All chairs/sofas/bathtub/toilet - Can be seated on\n" +
                        "Other furniture not listed - Most of them acts as container/decoration.",
                "http://modfiles.example/Modbed/furn/umak/1.jpg",
                arrayOf("http://modfiles.example/Modbed/furn/umak/2.png",
                        "http://modfiles.example/Modbed/furn/umak/3.png",
                        "http://modfiles.example/Modbed/furn/umak/4.png",
                        "http://modfiles.example/Modbed/furn/umak/5.png",
                        "http://modfiles.example/Modbed/furn/umak/6.png"),
                arrayOf("http://modfiles.example/Modbed/furn/umak/Umak_Furniture_R.mcaddon")))

        // Seven entries, returned in insertion order.
        return returnList
    }

    /**
     * Builds the four entries for the "textures" key: two entries with .mcworld files followed by
     * two with .mcpack files, each entry with exactly two extra images.
     */
    fun getListTextures(): ArrayList<Mod> {
        // Fresh per call, like every builder list; nothing persists between calls.
        val returnList = ArrayList<Mod>()

        // The description joins two separate write-ups into one string, separated by a \n.
        returnList.add(Mod("SkyBlock",
                "I want to present you yet another One Block style map but with some upgrades. " +
                        "The basics are the same, you start on one block, and by destroying it constantly, " +
                        "you will be getting random blocks to be used for your needs. Be smart with how you " +
                        "manage resources, for they are scarce. The twist is after 750 collected blocks - Nether portal " +
                        "appears, and after 1500 blocks appears the portal to the End.\n" +
                        "Skyblock + Shop Map (1.19, 1.18.2) is a SkyBlock map made by Rendwick. " +
                        "The familiar SkyBlock is here, but it is somewhat easier with a Shop! In Skyblock + Shop, " +
                        "players get to go play many different sky islands and biomes. There are currently more than 20 " +
                        "at least and the number is still growing! To begin with, you will start the map at the Classic " +
                        "Skyblock starter Island. From there, make your way to other SkyBlocks where you can find a custom " +
                        "village shop to trade all the blocks you need! The map also contains several hidden islands and " +
                        "different dimensions, don’t forget to look for them!",
                "http://modfiles.example/modmax/text/sky/1.jpg",
                arrayOf("http://modfiles.example/modmax/text/sky/2.jpg",
                        "http://modfiles.example/modmax/text/sky/3.jpg"),
                arrayOf("http://modfiles.example/modmax/text/sky/one.mcworld")))

        // The blank line before the image argument is layout only. The description's numbered
        // facts (3 classes, 6 stages, 5 waves) are plain text and are not read by any code.
        returnList.add(Mod("The Dungeon Tower",
                "The Dungeon Tower - is arena based survival mini-game for Minecraft PE, " +
                        "where you need to climb up to the top. The map consists of 6 areas, " +
                        "each with unique design and enemies you'll be facing with. After each stage, " +
                        "you will be able to buy some helpful items in the shop: new gear, healing potions etc. " +
                        "You can play it with your friend, just choose a harder difficulty level.\n" +
                        "How to play:\n" +
                        "Choose your difficulty level in the settings: Easy, Normal or Hard.\n" +
                        "Choose from 3 classes: Paladin, BladeMaster, and Archer.\n" +
                        "Buy items that will help you up in the shop, by selling the loot out of killed monsters.\n" +
                        "Go into the arena, push emerald to start the wave, survive 5 waves in order to advance further.\n" +
                        "Complete all 6 stages, to complete the map.",

                "http://modfiles.example/modmax/text/dun/1.jpg",
                arrayOf("http://modfiles.example/modmax/text/dun/2.jpg",
                        "http://modfiles.example/modmax/text/dun/3.jpg"),
                arrayOf("http://modfiles.example/modmax/text/dun/tower.mcworld")))

        // Two extra images and one .mcpack file. The feature list inside the description contains
        // an escaped quote pair.
        returnList.add(Mod("Ultra Realistic shader",
                "Have you ever wanted to get an ultra-realistic experience in MCPE, the " +
                        "closest to RTX it can get, but for Android/iOS? Well, now you can " +
                        "enjoy this amazing shader that incorporates all these new features " +
                        "to improve the game's overall look. Whether it's glassy reflections " +
                        "on the water, shaky leaves, or underwater light refraction that is going " +
                        "to end up catching your eye - there is no way back to vanilla.\n" +
                        "\n" +
                        "Shader's features:\n" +
                        "Coloring of the world\n" +
                        "Soft white lighting\n" +
                        "Beautiful and realistic sky\n" +
                        "Realistic shadows\n" +
                        "Realistic water surface\n" +
                        "Water wave\n" +
                        "Aquatic caustic\n" +
                        "Agitation of leaves and plants \"generic movement\"\n" +
                        "Reflection of the sun in the water (sunrise/sunset)\n" +
                        "Fog",

                "http://modfiles.example/modmax/text/ultr/1.jpg",
                arrayOf("http://modfiles.example/modmax/text/ultr/2.jpg",
                        "http://modfiles.example/modmax/text/ultr/3.jpg"),
                arrayOf("http://modfiles.example/modmax/text/ultr/ultra.mcpack")))

        // Last texture entry: two extra images and one .mcpack file.
        returnList.add(Mod("3D texture pack",
                "Minecraft 3D is a texture pack that has more volume and details " +
                        "while keeping the classic feel. Let's face it the game looks flat " +
                        "with current artistic choices. This pack adds another layer over the blocks " +
                        "creating the 3D effect on their surface. It can be clearly seen when you stand " +
                        "close to the block, like when the edges of the block stand out.\n" +
                        "List of affected blocks:\n" +
                        "3D Ores\n" +
                        "3D Items\n" +
                        "3D Stones\n" +
                        "3D Vegetation\n" +
                        "3D Blocks\n" +
                        "3D Minecarts\n" +
                        "3D Boats\n" +
                        "3D Beds\n" +
                        "3D Decorative Blocks",

                "http://modfiles.example/modmax/text/3d/1.jpg",
                arrayOf("http://modfiles.example/modmax/text/3d/2.jpg",
                        "http://modfiles.example/modmax/text/3d/3.jpg"),
                arrayOf("http://modfiles.example/modmax/text/3d/NEW.mcpack")))

        // Four entries, returned in insertion order.
        return returnList
    }

    /**
     * Builds the three skin entries. getModeTypeList also returns these for any key it does not
     * recognize. Two of the three entries carry .zip files, and each entry has exactly two extra
     * images.
     */
    fun getListSkins(): ArrayList<Mod> {
        // Fresh per call, so the default branch of getModeTypeList always receives new objects.
        val returnList = ArrayList<Mod>()

        // Two extra images and one .zip file.
        returnList.add(Mod("SuperHeroes",
                "The skins for Minecraft are among the trending mods that players can use. If you download the Minecraft skin that you want, you can turn your characters into something that you like.  Explore the universe of Minecraft as Batman or be quickly recognizable as your favorite music artist or actor.\n" +
                        "If you use SMP servers for Minecraft, you will be able to transform whoever you like. Before diving into the character-driven and colorful universe of minecraft skins, it’s important to remember two things.\n" +
                        "First, in Minecraft’s world, there are two mod types for the skin. There are World Skins and Character Skins.  As the name suggests, Character Skins will let you alter the player’s appearance, and World Skins will allow you to change the world’s appearance. For this guide, we’ll show you some of the trending and popular Minecraft skins this year.",
                "http://modfiles.example/modmax/skin/sup/1.jpg",
                arrayOf("http://modfiles.example/modmax/skin/sup/2.jpg",
                        "http://modfiles.example/modmax/skin/sup/3.jpg"),
                arrayOf("http://modfiles.example/modmax/skin/sup/the.zip")))

        // Two extra images and one .mcpack file. The blank line before the image argument is
        // layout only.
        returnList.add(Mod("Brawls Stars",
                "Brawl skins for minecraft PE is a high quality collection of the legendary stars mod that contains a various skins of your favorite brawl game.\n" +
                        "\n" +
                        "Download Your favourite brawler skin directly to Minecraft pocket edition, highly quality Brawl Bs Stars MCPE\n" +
                        "The app is very easy to use and the skins and mod list are one click download! Just browse these unique skins and try them all with launcher! In the skins pack, you will also find skins for boys and girls inspired from brawl. Mcpe will feel so strange with this skins and mod but you will experience the uniqueness of brawl among your friends while playing on online servers or offline with mod. The stars skins are totally free and can be used with mcpe. Brawl skins will take your minecraft pe game to the next level! HD cartoon skins are also included. Don’t miss our mod updates, we will drop new skins and stars mod lists monthly so you will never feel bored playing minecraft!",

                "http://modfiles.example/modmax/skin/brawl/1.jpg",
                arrayOf("http://modfiles.example/modmax/skin/brawl/2.jpg",
                        "http://modfiles.example/modmax/skin/brawl/3.jpg"),
                arrayOf("http://modfiles.example/modmax/skin/brawl/common-brawlers.mcpack")))


        // Two extra images and one .zip file.
        returnList.add(Mod("Top Skins",
                "Minecraft is a popular open world game where you can unleash your imagination and build anything you want using various colored blocks, each with different properties.\n" +
                        "\n" +
                        "If you are tired of the classic character skin in Minecraft you can use the new Templar Knight II to give it a fresh new look.",
                "http://modfiles.example/modmax/skin/top/1.jpg",
                arrayOf("http://modfiles.example/modmax/skin/top/2.jpg",
                        "http://modfiles.example/modmax/skin/top/3.jpg"),
                arrayOf("http://modfiles.example/modmax/skin/top/templ.zip")))

        // Three entries; this list is also what getModeTypeList returns for any unmatched key.
        return returnList
    }

    /**
     * Starts a download for url and returns a LiveData that receives the body when
     * restProvider.downloadFile emits a non-null value. The returned object is new on each call,
     * so two calls with the same url produce two separate result holders that never share a value.
     * Because observeForever is used, this method must be called on the main thread, and the
     * registered observer is not tied to any lifecycle owner.
     */
    fun downloadMod(url: String): MutableLiveData<ResponseBody> {
        // Starts with no value; observers of the returned object receive nothing until a non-null
        // body is posted.
        val data = MutableLiveData<ResponseBody>()
        // LiveData.observeForever throws IllegalStateException when called off the main thread, so
        // every caller of downloadMod must run on the main thread.
        restProvider.downloadFile(url).observeForever {
            // Null emissions are dropped, so a null never clears an earlier body. postValue
            // delivers on the main thread; if several bodies are posted before it runs, only the
            // last one is delivered.
            if(it!= null ) data.postValue(it)
        }
        // Returned at once, before any body has arrived. The caller must observe it to get the
        // result, and it stays empty if downloadFile never emits a non-null value.
        return data
    }
}
