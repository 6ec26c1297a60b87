package ci.christmasballoonbash;

/** The game's state is static and outlives each test: this puts it back on the main menu. */
class Fresh {

	static void menu() {
		GameCanvas.issplashscreen = GameCanvas.GamePlayPage = GameCanvas.Spritepage = false;
		GameCanvas.HelpPage = GameCanvas.AboutPage = GameCanvas.ScorePage = GameCanvas.NewLevelPage = false;
		GameCanvas.Mainmenupage = true;
		Game.pause = Game.Levelfinishpage = Game.leveluncomplete = false;
		Game.Target = true;
		MainActivity.gameLevel = MainActivity.maingamelevel = 1;
		GameCanvas.totalscr = 0;
		Game.life = 5;
		Game.score = 0;
	}

	/** Taps the given level's cell on the level grid. */
	static void cell(int level) {
		// Four cells fit in a row. For example, level 6 is column 1, row 1, at 0.375 of the width
		// and 0.35 of the height.
		Phone.tap(GameCanvas.screenWidth * (0.175f + 0.2f * ((level - 1) % 4)),
				GameCanvas.screenHeight * (0.15f + 0.2f * ((level - 1) / 4)));
	}

	/** Leaves one balloon of the given colour with its top-left corner at x, y. */
	static void balloon(int colour, float x, float y) {
		// All four lists are refilled together so that index 0 names the same balloon in each.
		Game.X_Pos.clear();
		Game.Y_Pos.clear();
		Game.Speed.clear();
		Game.BitmapValue.clear();
		Game.X_Pos.add(x);
		Game.Y_Pos.add(y);
		Game.Speed.add(1f);
		Game.BitmapValue.add(colour);
	}
}
