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
	}
}
