/*
 * Builds one level from its entry in the levels string array: time, highscore, boss number and a
 * row, separated by spaces. Each row character is a 64-unit column. c, s, d, m, b and o make a
 * hidden item block 192 units above the ground, e makes an enemy, B the boss and | the end line. A
 * per-frame handler lands the player, lets blocks, enemies and the boss react, and ends the level
 * with a lives bonus once the player passes the end line; gameOver ends it the other way. The HUD
 * score and coin texts are rewritten through addScore and updateCoinText.
 */
package com.dalnera.scene;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.levelresult.LevelCompleteScene;
import com.dalnera.levelresult.LevelFinishedScene;
import com.dalnera.manager.GameContext;
import com.dalnera.object.BlockSprite;
import com.dalnera.object.Player;
import com.dalnera.object.physics.PhysicsSprite;
import com.play365game.aladin.adventure.games.R;

import org.andengine.c.f.b_2;

import java.util.ArrayList;

/**
 * One level: read from the "levels" array, one row character a 64 px column.
 */
public final class GameScene extends org.andengine.c.c.e
{
	/**
	 * MOVE means no contact, NONE a contact ignored because of wasPressed, and HIT a lost game;
	 * JUMP_MEDIUM is a stomp on the boss and JUMP_SMALL a stomp on anything else.
	 */
	public enum CollisionResult { MOVE, JUMP_SMALL, JUMP_MEDIUM, HIT, NONE }
	
	/**
	 * Height of the ground strip, and the bound used both for landing in the frame handler and for
	 * the jump test in Controls.
	 */
	static final float GROUND = 64;
	static final float COLUMN = 64;
	
	public final GameContext gameContext = GameContext.getInstance();
	public final org.andengine.b.a_2 engine;
	public final org.andengine.b.a.b camera;
	public final org.andengine.opengl.d.e vbo;
	public final SharedPreferences preferences;
	public final org.andengine.d.a.a.e physicsWorld;
	public final org.andengine.c.a_2 itemLayer = new org.andengine.c.a_2();
	public final org.andengine.b.a.a.a_2 hud = new org.andengine.b.a.a.a_2();
	public final ArrayList<PhysicsSprite> enemies = new ArrayList<PhysicsSprite>();
	final ArrayList<BlockSprite> blocks = new ArrayList<BlockSprite>();
	/**
	 * Cells of 32 units counted from the bottom, two per 64-unit column; the size is 22 rows by
	 * twice the row length.
	 */
	public BlockSprite[][] blockGrid;
	public final int levelIndex;
	public final int highscore;
	public int timeLeft;
	public Player player;
	PhysicsSprite boss;
	/**
	 * Stays -1 when the row has no | character, and then the level never ends by reaching an end
	 * line.
	 */
	float endX = -1;
	public Controls controls;
	public b_2 timeText, coinText, scoreText;
	public LevelFinishedScene levelFinishedScene;
	LevelCompleteScene levelCompleteScene;
	
	public boolean levelFinished;
	/**
	 * Set back to true when the player lands and when a coin block's timer fires.
	 */
	public boolean blockHitAllowed = true;
	public boolean bossDefeated;
	public boolean connected;
	public int points, coins, enemiesKilled, destroyedBlocks, hiddenBlocks, bullets;
	
	public GameScene(org.andengine.b.a_2 engine, int levelIndex)
	{
		this.engine = engine;
		this.levelIndex = levelIndex;
		camera = engine.c();
		vbo = gameContext.vertexBufferObjectManager;
		preferences = gameContext.activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
		
		// time highscore boss row
		String[] level = gameContext.activity.getResources().getStringArray(R.array.levels)[levelIndex - 1].split(" ");
		// levelIndex is 1-based, hence index levelIndex - 1 above; the split is on single spaces,
		// so the row may contain none, and a non-number in the first three fields throws
		// NumberFormatException.
		timeLeft = Integer.parseInt(level[0]);
		highscore = Integer.parseInt(level[1]);
		int bossNumber = Integer.parseInt(level[2]);
		String row = level[3];
		
		// Gravity of 1500 pointing down in y.
		physicsWorld = new org.andengine.d.a.a.e(new Vector2(0, -1500));
		a(physicsWorld);
		
		// For example, a 50-character row gives ground 3200 wide, centred at x 1600.
		float width = row.length() * COLUMN;
		org.andengine.c.b.b ground = new org.andengine.c.b.b(width / 2, GROUND / 2, width, GROUND, vbo);
		ground.a(org.andengine.g.a.c.a_2.b_3);
		c(ground);
		c(itemLayer);
		
		// Starts centred in the first column, resting on the ground.
		player = new Player(COLUMN / 2, GROUND + gameContext.playerRegion.c() / 2, gameContext.playerRegion, vbo, physicsWorld);
		
		// 32 px cells, rows up to the top of the screen
		blockGrid = new BlockSprite[(int) (gameContext.cameraHeight / 32)][row.length() * 2];
		// One fixture definition shared by all blocks, enemies and the boss.
		FixtureDef fixture = org.andengine.d.a.a.d.a(1, 0, 0.5f, false, (short) 0x0001, (short) 0x00FF);
		for(int i = 0; i < row.length(); i++)
		{
			float x = i * COLUMN + COLUMN / 2;
			char cell = row.charAt(i);
			if("csdmbo".indexOf(cell) >= 0)
			{
				// hidden block three rows above the ground
				org.andengine.d.b.d tile = new org.andengine.d.b.d();
				// o gets no item property; the other five map by position onto coin, star,
				// diamond, mush and baloon, so 'd' gives diamond.
				if(cell != 'o')
					tile.e.add(new org.andengine.d.b.g(new String[] {"coin", "star", "diamond", "mush", "baloon"}["csdmb".indexOf(cell)], "true"));
				float y = GROUND + 3 * COLUMN + gameContext.itemBlockRegion.c() / 2;
				// Grid row (64 + 192) / 32 = 8, and column i * 2, since each level column spans
				// two cells.
				ItemBlock block = new ItemBlock(this, x, y, gameContext.itemBlockRegion, vbo, physicsWorld, fixture,
						(int) ((GROUND + 3 * COLUMN) / 32), i * 2, tile);
				// Hidden blocks start with an inactive body, so they do not collide until made
				// solid again.
				block.b(false);
				block.body.setActive(false);
				blocks.add(block);
				c(block);
			}
			else if(cell == 'e')
			{
				PhysicsSprite enemy = new PhysicsSprite(x, GROUND + gameContext.enemyRegion.c() / 2, gameContext.enemyRegion,
						vbo, physicsWorld, BodyDef.BodyType.KinematicBody, fixture, camera, 1, player, this);
				enemies.add(enemy);
				c(enemy);
			}
			else if(cell == 'B')
			{
				// The boss takes 3 stomps and receives the level's boss number; the field keeps
				// the last B in the row.
				boss = new BossKillSequence(this, x, GROUND + gameContext.bossRegion.c() / 2, gameContext.bossRegion, vbo,
						physicsWorld, BodyDef.BodyType.KinematicBody, fixture, camera, 3, player, this, bossNumber);
				c(boss);
			}
			else if(cell == '|')
			{
				// Left edge of the column; for example, | at index 40 gives 2560. A later |
				// overrides an earlier one.
				endX = i * COLUMN;
			}
		}
		
		c(player);
		camera.a(0, width, gameContext.cameraHeight);
		camera.p = player;
		
		// HUD
		timeText = new b_2(100, 650, gameContext.font, gameContext.activity.getString(R.string.time) + "\n" + timeLeft, vbo);
		coinText = new b_2(600, 650, gameContext.font, "", vbo);
		scoreText = new b_2(1100, 650, gameContext.font, "", vbo);
		hud.c(timeText);
		hud.c(coinText);
		hud.c(scoreText);
		updateCoinText();
		// Adding 0 only fills the score text with the starting total.
		addScore(0);
		controls = new Controls(this);
		camera.a(hud);
		
		levelFinishedScene = new LevelFinishedScene(vbo);
		levelCompleteScene = new LevelCompleteScene(vbo);
		
		a(new org.andengine.b.b.b.b(1f, true, new HurryUpTimer(this)));
		a(new org.andengine.b.b.a() {
			@Override
			public void a(float seconds) {
				// Once the level has ended by either path, the handler does nothing, so no further
				// collisions or end checks run.
				if(levelFinished) return;
				
				// land on the ground
				Vector2 velocity = player.body.getLinearVelocity();
				// At or below GROUND while not rising, the player is snapped onto the ground and
				// the vertical speed is zeroed; that zero is what the jump button checks for.
				if(player.A() - player.D() / 2 <= GROUND && velocity.y <= 0)
				{
					player.b(player.z(), GROUND + player.D() / 2);
					player.body.setLinearVelocity(velocity.x, 0);
					blockHitAllowed = true;
				}
				
				for(BlockSprite block : blocks) block.onBlockHit();
				for(PhysicsSprite enemy : enemies)
					if(!levelFinished && enemy.body.isActive()) enemy.update();
				if(boss != null && !levelFinished) boss.update();
				
				// end of the level
				if(!levelFinished && endX >= 0 && player.z() >= endX)
				{
					player.stop();
					if(controls != null) controls.reset();
					if(gameContext.levelClearSound != null) gameContext.levelClearSound.e();
					player.won = true;
					// 500 per remaining life; for example, 3 lives add 1500.
					points += player.lives * 500;
					levelFinished = true;
					levelCompleteScene.showLevelComplete(GameScene.this, camera, GameScene.this.levelIndex, points, highscore,
							coins, enemiesKilled, destroyedBlocks, hiddenBlocks);
				}
			}
		});
		
		// nothing runs until the count-down ends
		CountDownScene countDown = new CountDownScene(gameContext, vbo);
		countDown.root = this;
		a(countDown, false, true, true);
	}
	
	public void gameOver(boolean timeUp, boolean playerDied)
	{
		// Set first so the frame handler stops at once and the rest of its enemy loop skips
		// further collisions.
		levelFinished = true;
		player.stop();
		if(playerDied) player.dead = true;
		if(controls != null) controls.reset();
		a(new GameOverScene(camera, gameContext, vbo, this, engine, levelIndex,
				gameContext.activity.getString(timeUp ? R.string.time_up : R.string.game_over)), false, true, true);
	}
	
	public CollisionResult checkPlayerCollision(Player player, PhysicsSprite sprite, boolean wasPressed, boolean boss)
	{
		// Any contact that fails the falling test below ends the game and returns HIT.
		if(!player.a(sprite)) return CollisionResult.MOVE;
		if(wasPressed) return CollisionResult.NONE;
		
		Vector2 velocity = player.body.getLinearVelocity();
		// falling onto it
		if(velocity.y < 0 && player.A() - player.D() / 2 > sprite.A())
		{
			// Bounce speed: 700 off the boss, 450 off anything else.
			player.body.setLinearVelocity(velocity.x, boss ? 700 : 450);
			sprite.hitsLeft--;
			// Only the step to exactly zero kills the sprite or calls the boss hook; a boss stomp
			// that leaves hits calls onHitVibrate instead.
			if(sprite.hitsLeft == 0)
			{
				if(boss) sprite.onLevelComplete();
				else sprite.kill();
			}
			else if(boss) sprite.onHitVibrate();
			return boss ? CollisionResult.JUMP_MEDIUM : CollisionResult.JUMP_SMALL;
		}
		gameOver(false, true);
		return CollisionResult.HIT;
	}
	
	public void updateBlock(BlockSprite block, boolean solid)
	{
		block.body.setActive(solid);
		block.b(solid);
	}
	
	public void addScore(int score)
	{
		points += score;
		// Rewrites the whole text as the score label, a line break and the running total.
		scoreText.a(gameContext.activity.getString(R.string.score) + "\n" + points);
	}
	
	public void updateCoinText()
	{
		coinText.a(gameContext.activity.getString(R.string.coins) + "\n" + coins);
	}
}
